/*
 * Maps one row of qd_device_circuit_breaker: one monitoring reading for a single breaker of a
 * device, told apart by no. Every field maps to a column, and all electrical values are kept as
 * strings with no unit or numeric parsing here.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 断路器序号1～3的设备监测数据表
 */
@Data
@TableName("qd_device_circuit_breaker")
public class QdDeviceCircuitBreakerEntity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized objects readable after recompiling, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	@TableId
	private Long id;
	/**
	 * 设备id
	 */
	private Long deviceId;
	/**
	 * 设备编号
	 */
	private String serialNumber;
	/**
	 * 断路器序号 1-3
	 */
	private Integer no;
	/**
	 * 该断路器是否有变位（1=A组开合状态有变化;2=B组开合状态有变化;3=C组开合状态有变化;)
	 */
	private Integer status;
	/**
	 * 电压
	 */
	private String voltage;
	/**
	 * 电流
	 */
	private String elec;
	/**
	 * 瞬时功率
	 */
	private String instantPower;
	/**
	 * 漏电电流
	 */
	private String leakageCurrent;
	/**
	 * 总用电量
	 */
	private String totalElectricity;
	/**
	 * 过压
	 */
	private String overVoltage;
	/**
	 * 欠压
	 */
	private String underVoltage;
	/**
	 * 过流
	 */
	private String overCurrent;
	/**
	 * 漏电值
	 */
	private String leakageValue;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
