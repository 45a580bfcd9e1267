/*
 * Carries one row of table qd_device_door, keyed by id and tied to a device through deviceId and
 * serialNumber, with accessors from Lombok @Data. Here switchs is an Integer, unlike the String
 * switchs of the alert entities.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 门磁/门锁
 */
@Data
@TableName("qd_device_door")
public class QdDeviceDoorEntity implements Serializable {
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
	 * 门序号
	 */
	private Integer setno;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 开关状态
	 */
	private Integer switchs;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
