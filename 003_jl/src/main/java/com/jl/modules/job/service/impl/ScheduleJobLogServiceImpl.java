/*
 * Returns one page of schedule_job_log rows, highest log id first, optionally limited to one job.
 */
package com.jl.modules.job.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.job.dao.ScheduleJobLogDao;
import com.jl.modules.job.entity.ScheduleJobLogEntity;
import com.jl.modules.job.service.ScheduleJobLogService;
import org.springframework.stereotype.Service;

import java.util.Map;

@Service("scheduleJobLogService")
public class ScheduleJobLogServiceImpl extends ServiceImpl<ScheduleJobLogDao, ScheduleJobLogEntity> implements ScheduleJobLogService {

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        Object jobId = params.get("jobId");
        // The page comes from Query built on the same params; a missing jobId makes eq(false, ...)
        // add no condition, so every job's logs are listed, and orderBy(..., false) sorts log_id
        // descending.
        Page<ScheduleJobLogEntity> page = this.selectPage(new Query<ScheduleJobLogEntity>(params).getPage(),
                new EntityWrapper<ScheduleJobLogEntity>().eq(jobId != null, "job_id", jobId).orderBy("log_id", false));
        return new PageUtils(page);
    }
}
