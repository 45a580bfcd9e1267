/*
 * Maps one terminal of qd_terminal, tied to a device by deviceId and serialNumber and to a region
 * by regionId. regionName is not a column and stays null unless code fills it, for example from
 * that region.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 终端
 */
@Data
@TableName("qd_terminal")
public class QdTerminalEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 绑定设备ID
	 */
	private Long deviceId;
	/**
	 * 绑定设备序列号
	 */
	private String serialNumber;
	/**
	 * 区域ID
	 */
	private Long regionId;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 型号
	 */
	private String model;
	/**
	 * 类型
	 */
	private String type;
	/**
	 * 终端类型
	 */
	private String terminalType;
	/**
	 * IP地址
	 */
	private String ipAddress;
	/**
	 * MAC地址
	 */
	private String macAddress;
	/**
	 * 地址
	 */
	private String address;
	/**
	 * 状态 1:在线
	 */
	private Integer status;
	/**
	 * 巡检状态
	 */
	private Integer patrol;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 区域名称
	 */
	@TableField(exist = false)
	private String regionName;

}
