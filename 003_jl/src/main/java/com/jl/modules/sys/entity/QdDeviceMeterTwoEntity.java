/*
 * Carries one row of table qd_device_meter_two with readings for phases A, B and C. The measured
 * voltages, currents, power and energy are boxed Doubles, while each phase's voltage upper and
 * lower limits are Strings, so comparing a reading with its limit means parsing the limit first.
 * MyBatis-Plus keys it on id, and Lombok @Data adds accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 三相电表
 */
@Data
@TableName("qd_device_meter_two")
public class QdDeviceMeterTwoEntity implements Serializable {
	/**
	 * Keep unchanged so earlier serialized copies still deserialize.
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
	 * A相电压
	 */
	private Double voltageOne;
	/**
	 * B相电压
	 */
	private Double voltageTwo;
	/**
	 * C相电压
	 */
	private Double voltageThree;
	/**
	 * A相电流
	 */
	private Double elecOne;
	/**
	 * B相电流
	 */
	private Double elecTwo;
	/**
	 * C相电流
	 */
	private Double elecThree;
	/**
	 * 有功功率
	 */
	private Double power;
	/**
	 * 无功功率
	 */
	private Double noPower;
	/**
	 * 有功电量
	 */
	private Double electricity;
	/**
	 * 无功电量
	 */
	private Double noElectricity;
	/**
	 * A相电压上限
	 */
	private String voltageOneUpper;
	/**
	 * A相电压下限
	 */
	private String voltageOneLower;
	/**
	 * B相电压上限
	 */
	private String voltageTwoUpper;
	/**
	 * B相电压下限
	 */
	private String voltageTwoLower;
	/**
	 * C相电压上限
	 */
	private String voltageThreeUpper;
	/**
	 * C相电压下限
	 */
	private String voltageThreeLower;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
