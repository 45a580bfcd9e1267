/*
 * Carries one row of table qd_device_solar_energy. status, grade, comStatus and generationDelayed
 * are Integers, while all of its voltages, currents, temperature, energy totals and the lower and
 * upper bounds are Strings, so any arithmetic or threshold check must parse them first.
 * MyBatis-Plus keys it on id, and Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 太阳能控制器
 */
@Data
@TableName("qd_device_solar_energy")
public class QdDeviceSolarEnergyEntity implements Serializable {
	/**
	 * Keep this value unchanged so previously serialized instances still deserialize.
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
	 * 类型
	 */
	private Integer type;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 等级
	 */
	private Integer grade;
	/**
	 * 通讯状态
	 */
	private Integer comStatus;
	/**
	 * 发电延时
	 */
	private Integer generationDelayed;
	/**
	 * 蓄电池电压
	 */
	private String voltage;
	/**
	 * 温度
	 */
	private String temp;
	/**
	 * 光伏电压
	 */
	private String pvVoltage;
	/**
	 * 光伏电流
	 */
	private String pvElec;
	/**
	 * 充电电流
	 */
	private String chargeElec;
	/**
	 * 放电电流
	 */
	private String dischargeElec;
	/**
	 * 放电电压
	 */
	private String dischargeVoltage;
	/**
	 * 放电截止电压
	 */
	private String dischargingVoltage;
	/**
	 * 过压电压
	 */
	private String overVoltage;
	/**
	 * 恢复电压
	 */
	private String recoveryVoltage;
	/**
	 * 总发电量
	 */
	private String totalGeneration;
	/**
	 * 总放电量
	 */
	private String totalDischarge;
	/**
	 * 下限
	 */
	private String lower;
	/**
	 * 上限
	 */
	private String upper;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
