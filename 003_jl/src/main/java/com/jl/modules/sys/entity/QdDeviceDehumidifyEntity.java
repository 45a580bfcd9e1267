/*
 * Carries one row of table qd_device_dehumidify, mapped by MyBatis-Plus with id as the key, with
 * accessors, equals, hashCode and toString from Lombok @Data. Humidity and the startup and stop
 * set and real values are Strings, so any numeric comparison needs parsing first.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 除湿机
 */
@Data
@TableName("qd_device_dehumidify")
public class QdDeviceDehumidifyEntity implements Serializable {
	/**
	 * Keep unchanged so earlier serialized instances still load.
	 */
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
	 * 状态
	 */
	private Integer status;
	/**
	 * 模式
	 */
	private Integer mode;
	/**
	 * 湿度
	 */
	private String humidity;
	/**
	 * 启动湿度设置值
	 */
	private String startupValue;
	/**
	 * 停止湿度设置值
	 */
	private String stopValue;
	/**
	 * 启动湿度实际值
	 */
	private String startupRealValue;
	/**
	 * 停止湿度实际值
	 */
	private String stopRealValue;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
