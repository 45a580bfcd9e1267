/*
 * Carries one row of table qd_device_fan, keyed by id and tied to a device through deviceId and
 * serialNumber, with accessors, equals, hashCode and toString from Lombok @Data. The lower and
 * upper start temperatures are Strings, so parse them before comparing.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 风扇
 */
@Data
@TableName("qd_device_fan")
public class QdDeviceFanEntity implements Serializable {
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
	 * 风扇序号
	 */
	private Integer setno;
	/**
	 * 运行状态
	 */
	private Integer status;
	/**
	 * 开关
	 */
	private Integer switchs;
	/**
	 * 启动温度下限
	 */
	private String lower;
	/**
	 * 启动温度上限
	 */
	private String upper;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
