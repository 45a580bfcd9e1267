/*
 * Maps one row of qd_device_zch through MyBatis-Plus, with Lombok @Data for accessors, equals and
 * hashCode. The voltage, current and both voltage limits are stored as text, and the four event
 * totals as integers. Every field is a column because none carries exist = false.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 自动重合闸
 */
@Data
@TableName("qd_device_zch")
public class QdDeviceZchEntity implements Serializable {
	/**
	 * Changing this value makes serialized copies from before the change unreadable.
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
	 * 电压
	 */
	private String cella;
	/**
	 * 电流
	 */
	private String elec;
	/**
	 * 电压下限
	 */
	private String cellaMin;
	/**
	 * 电压上限
	 */
	private String cellaMax;
	/**
	 * 合闸次数
	 */
	private Integer hitCount;
	/**
	 * 分闸次数
	 */
	private Integer breakCount;
	/**
	 * 过压次数
	 */
	private Integer overpressureCount;
	/**
	 * 欠压次数
	 */
	private Integer undervoltageCount;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
