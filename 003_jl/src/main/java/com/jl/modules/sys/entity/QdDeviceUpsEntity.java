/*
 * Carries one row of table qd_device_ups. Its voltages, frequency, load percentage and temperature
 * are boxed Doubles that are null when unset. MyBatis-Plus keys it on id, and Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * UPS
 */
@Data
@TableName("qd_device_ups")
public class QdDeviceUpsEntity implements Serializable {
	/**
	 * Keep unchanged so serialized instances stay readable.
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
	 * 序号
	 */
	private Integer number;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 输入电压
	 */
	private Double inVoltage;
	/**
	 * 输出电压
	 */
	private Double outVoltage;
	/**
	 * 输入频率
	 */
	private Double inFrequency;
	/**
	 * 电池电压
	 */
	private Double batteryVoltage;
	/**
	 * 负载百分比
	 */
	private Double loadProportion;
	/**
	 * 温度
	 */
	private Double temp;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
