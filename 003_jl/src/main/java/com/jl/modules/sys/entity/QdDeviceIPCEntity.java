/*
 * Carries one row of table qd_device_ipc: an ipAddress and macAddress pair plus number, attached
 * to a device by deviceId and serialNumber. MyBatis-Plus keys it on id, and Lombok @Data generates
 * the accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备下挂IPC
 */
@Data
@TableName("qd_device_ipc")
public class QdDeviceIPCEntity implements Serializable {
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
	 * 序号
	 */
	private Integer number;
	/**
	 * IP地址
	 */
	private String ipAddress;
	/**
	 * MAC地址
	 */
	private String macAddress;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
