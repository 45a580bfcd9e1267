/*
 * Carries one row of table qd_device_electric, keyed by id, with accessors from Lombok @Data.
 * electric and temp are boxed Doubles, so an unset reading is null rather than 0 and must be
 * checked before unboxing.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 蓄电池
 */
@Data
@TableName("qd_device_electric")
public class QdDeviceElectricEntity implements Serializable {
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
	 * 电量
	 */
	private Double electric;
	/**
	 * 温度
	 */
	private Double temp;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
