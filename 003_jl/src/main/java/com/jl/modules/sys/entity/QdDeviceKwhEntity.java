/*
 * Carries one row of table qd_device_kwh, keyed by id, with electricity and power as boxed Doubles
 * that read null when unset. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 电量
 */
@Data
@TableName("qd_device_kwh")
public class QdDeviceKwhEntity implements Serializable {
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
	 * 电量
	 */
	private Double electricity;
	/**
	 * 功率
	 */
	private Double power;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
