/*
 * Carries one row of table qd_device_fire, mapped by MyBatis-Plus with id as the key, with
 * accessors from Lombok @Data. status and alertStatus are separate Integer columns, while value
 * and alertValue are Strings, so any threshold check must parse them.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 消防
 */
@Data
@TableName("qd_device_fire")
public class QdDeviceFireEntity implements Serializable {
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
	 * 告警状态
	 */
	private Integer alertStatus;
	/**
	 * 当前值
	 */
	private String value;
	/**
	 * 告警值
	 */
	private String alertValue;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
