/*
 * Carries one row of table qd_device_mac, pairing an Integer port and type with an IP address, a
 * MAC address and an alarmStatus for a device. MyBatis-Plus keys it on id, and Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 端口MAC绑定
 */
@Data
@TableName("qd_device_mac")
public class QdDeviceMacEntity implements Serializable {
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
	 * 端口
	 */
	private Integer port;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * IP地址
	 */
	private String ipAddress;
	/**
	 * MAC地址
	 */
	private String macAddress;
	/**
	 * 告警状态
	 */
	private Integer alarmStatus;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
