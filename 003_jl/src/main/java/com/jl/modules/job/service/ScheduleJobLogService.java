/*
 * Service contract for scheduled job log records, combining MyBatis-Plus CRUD with a map-driven
 * paged query that returns PageUtils.
 */
package com.jl.modules.job.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.job.entity.ScheduleJobLogEntity;

import java.util.Map;

/**
 * 定时任务日志
 */
public interface ScheduleJobLogService extends IService<ScheduleJobLogEntity> {

    PageUtils queryPage(Map<String, Object> params);

}
