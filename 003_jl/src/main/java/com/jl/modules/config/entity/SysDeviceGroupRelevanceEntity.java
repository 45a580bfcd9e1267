package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备组与设备/终端关联 (cached as a JSON list in Redis)
 */
@Data
@TableName("sys_device_group_relevance")
public class SysDeviceGroupRelevanceEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Long id;
	private Long deviceGroupId;
	/**
	 * Constant.DeviceType value: 设备 or 终端
	 */
	private int deviceType;
	/**
	 * deviceType above is a primitive int, so a row built without setting it carries 0, not null.
	 */
	private Long deviceId;
	private String serialNumber;
	/**
	 * hasManage below is not a column, so it stays false unless set.
	 */
	private Date createTime;

	/**
	 * 是否已在该组中 (selection lists)
	 */
	@TableField(exist = false)
	private boolean hasManage;
}
