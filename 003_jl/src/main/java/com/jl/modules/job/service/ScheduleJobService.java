/*
 * Service contract for scheduled jobs, combining MyBatis-Plus CRUD with a paged query, save and
 * update of single jobs, and operations on arrays of job ids. Those operations cover deleting,
 * setting a status, running at once, pausing and resuming.
 */
package com.jl.modules.job.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.job.entity.ScheduleJobEntity;

import java.util.Map;

/**
 * 定时任务
 */
public interface ScheduleJobService extends IService<ScheduleJobEntity> {

    PageUtils queryPage(Map<String, Object> params);

    /**
     * 保存定时任务
     */
    void save(ScheduleJobEntity scheduleJob);

    /**
     * 更新定时任务
     */
    void update(ScheduleJobEntity scheduleJob);

    /**
     * 批量删除定时任务
     */
    void deleteBatch(Long[] jobIds);

    /**
     * 批量更新定时任务状态
     */
    int updateBatch(Long[] jobIds, int status);

    /**
     * 立即执行
     */
    void run(Long[] jobIds);

    /**
     * 暂停运行
     */
    void pause(Long[] jobIds);

    /**
     * 恢复运行
     */
    void resume(Long[] jobIds);
}
