/*
 * Carries one row of table qd_device_solar_energy_three. Unlike qd_device_solar_energy it has no
 * number field. priority, batteryType and batteryCapacity are Integers, while its voltages,
 * currents and errorCode are Strings that need parsing before arithmetic. MyBatis-Plus keys it on
 * id, and Lombok @Data adds accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 太阳能逆变控制一体机
 */
@Data
@TableName("qd_device_solar_energy_three")
public class QdDeviceSolarEnergyThreeEntity implements Serializable {
	/**
	 * Keep fixed so earlier serialized copies still load.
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
	 * 输出优先级
	 */
	private Integer priority;
	/**
	 * 电池类型
	 */
	private Integer batteryType;
	/**
	 * 电池容量
	 */
	private Integer batteryCapacity;
	/**
	 * 电池电压
	 */
	private String batteryVoltage;
	/**
	 * 最大充电电流
	 */
	private String chargeMaxCurrent;
	/**
	 * 市电充电电流
	 */
	private String dcChargeCurrent;
	/**
	 * 市电电压
	 */
	private String dcVoltage;
	/**
	 * 光伏充电电流
	 */
	private String pvChargeCurrent;
	/**
	 * 光伏电压
	 */
	private String pvVoltage;
	/**
	 * 放电电流
	 */
	private String fdCurrent;
	/**
	 * 故障码
	 */
	private String errorCode;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
