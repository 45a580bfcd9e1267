/*
 * One schedule_job_log row, filled by ScheduleJob for each run and inserted on success (status 0)
 * and on failure (status 1) alike.
 */
package com.jl.modules.job.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 定时任务执行日志
 */
@Data
@TableName("schedule_job_log")
public class ScheduleJobLogEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Long logId;
	private Long jobId;
	private String beanName;
	private String methodName;
	private String params;
	/**
	 * 执行结果
	 */
	private Integer status;
	/**
	 * 失败信息
	 */
	private String error;
	/**
	 * 耗时(毫秒)
	 */
	private Integer times;
	/**
	 * Stamped as the run starts, before the target method is called, not when the row is inserted.
	 */
	private Date createTime;
}
