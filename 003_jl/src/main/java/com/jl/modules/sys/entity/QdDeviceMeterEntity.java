/*
 * Carries one row of table qd_device_meter. All of its measured values are boxed Doubles that stay
 * null when never set, so unboxing one without a check throws a NullPointerException. MyBatis-Plus
 * keys it on id, and Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 单相电表
 */
@Data
@TableName("qd_device_meter")
public class QdDeviceMeterEntity implements Serializable {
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
	 * 状态
	 */
	private Integer status;
	/**
	 * 电压
	 */
	private Double voltage;
	/**
	 * 电流
	 */
	private Double elec;
	/**
	 * 功率
	 */
	private Double power;
	/**
	 * 有功功率
	 */
	private Double havePower;
	/**
	 * 无功功率
	 */
	private Double noPower;
	/**
	 * 功率因数
	 */
	private Double factor;
	/**
	 * 频率
	 */
	private Double frequency;
	/**
	 * 电量
	 */
	private Double electricity;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
