/*
 * Carries one row of table qd_device_out_set: an Integer state for output pno on a device, keyed
 * by id. Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 输出口上电设置
 */
@Data
@TableName("qd_device_out_set")
public class QdDeviceOutSetEntity implements Serializable {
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
	 * 输出口序号
	 */
	private Integer pno;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
