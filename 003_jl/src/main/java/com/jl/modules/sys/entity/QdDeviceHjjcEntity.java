/*
 * Carries one row of table qd_device_hjjc, with id as the MyBatis-Plus key and accessors from
 * Lombok @Data. typeId is an Integer, while currentValue and alertValue are Strings that must be
 * parsed before any numeric comparison.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 环境监测
 */
@Data
@TableName("qd_device_hjjc")
public class QdDeviceHjjcEntity implements Serializable {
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
	 * 类型
	 */
	private Integer typeId;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 当前值
	 */
	private String currentValue;
	/**
	 * 告警值
	 */
	private String alertValue;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
