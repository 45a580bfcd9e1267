package com.jl.modules.device.entity.vo;

import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 定时任务选项树: 模块 > 任务对象 > 操作
 */
@Data
@Builder
public class ScheduleOptionVo {

	/**
	 * Display label only; the schedule keeps ordinal, so labels can change freely.
	 */
	private String name;
	/**
	 * 枚举序号 (stored in the schedule)
	 */
	private int ordinal;
	private List<ScheduleOptionVo> children;
}
