/*
 * Carries one row of table qd_device_sensor_curr: a String current for pno and type on a device.
 * It has no timestamp field. MyBatis-Plus keys it on id, and Lombok @Data adds the accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 电流传感器
 */
@Data
@TableName("qd_device_sensor_curr")
public class QdDeviceSensorCurrEntity implements Serializable {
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
	private Integer pno;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 电流
	 */
	private String current;

}
