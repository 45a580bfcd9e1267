package com.jl.modules.device.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 设备定时任务
 */
@Data
@TableName("qd_device_schedule")
public class QdDeviceScheduleEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * module, title and operation hold enum ordinals, so reordering or inserting enum constants
	 * changes what saved rows mean.
	 */
	@TableId
	private Long id;
	/**
	 * 模块 (ScheduleModule ordinal)
	 */
	private int module;
	/**
	 * 任务对象 (ScheduleTitle ordinal)
	 */
	private int title;
	/**
	 * 操作 (ScheduleOperation ordinal)
	 */
	private int operation;
	/**
	 * 设备编号，逗号分隔
	 */
	private String sns;
	/**
	 * 端口/序号，逗号分隔，或 "ALL"
	 */
	private String objects;
	/**
	 * 执行时间 "HH:mm"
	 */
	private String runTime;
	/**
	 * 执行的星期，数字串
	 */
	private String week;
	/**
	 * 状态 1 启用 0 停用
	 */
	private Integer status;
	/**
	 * 失败重试次数
	 */
	private int retry;

	/**
	 * The *Str labels are not columns; they stay null unless set for display.
	 */
	@TableField(exist = false)
	private String moduleStr;
	@TableField(exist = false)
	private String titleStr;
	@TableField(exist = false)
	private String operationStr;
}
