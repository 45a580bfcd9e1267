/*
 * A firewall log row in table firewall_log, mapped by MyBatis-Plus, with getters, setters, equals
 * and hashCode generated by Lombok's @Data.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 防火墙日志
 */
@Data
@TableName("firewall_log")
public class FirewallLogEntity implements Serializable {
	/**
	 * A fixed version id keeps the serialized form from depending on a computed id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 防火墙地址
	 */
	private String firewallSn;
	/**
	 * 模块名
	 */
	private String moduleName;
	/**
	 * 源安全域
	 */
	private String srcZoneName;
	/**
	 * 源IP
	 */
	private String srcIp;
	/**
	 * 目的IP
	 */
	private String dstIp;
	/**
	 * 动作
	 */
	private String action;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
