/*
 * Carries one row of table qd_device_ups_two. Unlike qd_device_ups it stores readings as Strings
 * and loadProportion as an Integer, so code moving data between the two entities must convert
 * types, and it has no createTime field. MyBatis-Plus keys it on id, and Lombok @Data adds
 * accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * UPS(二)
 */
@Data
@TableName("qd_device_ups_two")
public class QdDeviceUpsTwoEntity implements Serializable {
	/**
	 * Keep fixed so earlier serialized copies still deserialize.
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
	 * 负载百分比
	 */
	private Integer loadProportion;
	/**
	 * 输入电压
	 */
	private String inVoltage;
	/**
	 * 输出电压
	 */
	private String outVoltage;
	/**
	 * 输出电流
	 */
	private String outCurrent;
	/**
	 * 输入频率
	 */
	private String inFrequency;
	/**
	 * 输出频率
	 */
	private String outFrequency;
	/**
	 * 母线电压
	 */
	private String busVoltage;
	/**
	 * 电池电压
	 */
	private String batteryVoltage;
	/**
	 * 充电电流
	 */
	private String chargeCurrent;
	/**
	 * 放电电流
	 */
	private String dischargeCurrent;
	/**
	 * 温度
	 */
	private String temp;
	/**
	 * UPS模式
	 */
	private String upsMode;
	/**
	 * UPS状态
	 */
	private String upsStatus;

}
