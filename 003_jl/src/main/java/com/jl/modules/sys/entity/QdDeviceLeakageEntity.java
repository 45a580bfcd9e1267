/*
 * Carries one row of table qd_device_leakage: an elec reading, stored as a String, for pno on a
 * device. MyBatis-Plus keys it on id, and Lombok @Data adds the accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 漏电流
 */
@Data
@TableName("qd_device_leakage")
public class QdDeviceLeakageEntity implements Serializable {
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
	private Integer pno;
	/**
	 * 漏电流
	 */
	private String elec;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
