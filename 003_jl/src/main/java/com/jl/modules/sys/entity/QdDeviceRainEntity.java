/*
 * Carries one row of table qd_device_rain. comStatus is an Integer, while rainfall, light and
 * their sensitivity and deviation settings are Strings. MyBatis-Plus keys it on id, and Lombok
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 雨量光照传感器
 */
@Data
@TableName("qd_device_rain")
public class QdDeviceRainEntity implements Serializable {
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
	 * 通讯状态
	 */
	private Integer comStatus;
	/**
	 * 雨量
	 */
	private String rainfall;
	/**
	 * 雨量灵敏度
	 */
	private String rainfallSensitivity;
	/**
	 * 光照
	 */
	private String light;
	/**
	 * 光照偏差
	 */
	private String lightDeviation;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
