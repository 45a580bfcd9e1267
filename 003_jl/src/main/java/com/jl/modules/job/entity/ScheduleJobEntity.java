/*
 * Row of schedule_job. Each time cronExpression fires, the job calls the method methodName on the
 * Spring bean beanName and passes params. Status and remark describe the job.
 */
package com.jl.modules.job.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 定时任务: 按 cron 调用 Spring bean 的方法
 */
@Data
@TableName("schedule_job")
public class ScheduleJobEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the job.
	 */
	@TableId
	private Long jobId;
	/**
	 * spring bean名称
	 */
	private String beanName;
	/**
	 * 方法名
	 */
	private String methodName;
	/**
	 * 参数
	 */
	private String params;
	/**
	 * cron表达式
	 */
	private String cronExpression;
	/**
	 * 任务状态
	 */
	private Integer status;
	private String remark;
	private Date createTime;
}
