/*
 * Row of sys_device_group: a named device group with a remark and creation time. Its member
 * devices and terminals are rows of the relevance table that point to this id.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备组
 */
@Data
@TableName("sys_device_group")
public class SysDeviceGroupEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Auto id, read back after insert.
	 */
	@TableId
	private Long id;
	/**
	 * Display name of the group.
	 */
	private String name;
	private String remark;
	private Date createTime;
}
