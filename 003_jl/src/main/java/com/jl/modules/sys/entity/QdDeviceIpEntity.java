/*
 * Carries one row of table qd_device_ip holding IPv4 settings, IPv6 settings and a server
 * endpoint, all as Strings, ports included. MyBatis-Plus keys it on id, not deviceId, and Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备IP信息
 */
@Data
@TableName("qd_device_ip")
public class QdDeviceIpEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 设备ID
	 */
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * IPv4地址
	 */
	private String ip;
	/**
	 * 子网掩码
	 */
	private String netmask;
	/**
	 * 网关
	 */
	private String broadcast;
	/**
	 * 端口
	 */
	private String port;
	/**
	 * IPv6地址
	 */
	private String ipv6;
	/**
	 * IPv6网关
	 */
	private String ipv6Broadcast;
	/**
	 * 服务器IP
	 */
	private String serverIp;
	/**
	 * 服务器端口
	 */
	private String serverPort;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
