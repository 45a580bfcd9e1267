/*
 * Keeps the schedule_job table and the Quartz scheduler in step: each write to a row is paired
 * with the matching ScheduleUtils call, and at startup every stored row is handed to Quartz. save,
 * update, deleteBatch, pause and resume are transactional with rollback on any exception, so a
 * scheduler error thrown as RRException undoes the table change. run only fires jobs once and
 * writes no row.
 */
package com.jl.modules.job.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.job.dao.ScheduleJobDao;
import com.jl.modules.job.entity.ScheduleJobEntity;
import com.jl.modules.job.service.ScheduleJobService;
import com.jl.modules.job.utils.ScheduleUtils;
import org.apache.commons.lang.StringUtils;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.PostConstruct;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Service("scheduleJobService")
public class ScheduleJobServiceImpl extends ServiceImpl<ScheduleJobDao, ScheduleJobEntity> implements ScheduleJobService {

    @Autowired
    private Scheduler scheduler;

    /**
     * 项目启动时，把 schedule_job 中的任务交给 Quartz
     */
    @PostConstruct
    public void init() throws SchedulerException {
        // When Quartz already holds a trigger for the id, it is replaced by one built from the
        // row, so the table's cron, params and status win.
        for (ScheduleJobEntity job : this.selectList(null)) {
            if (ScheduleUtils.getCronTrigger(scheduler, job.getJobId()) == null) {
                ScheduleUtils.createScheduleJob(scheduler, job);
            } else {
                ScheduleUtils.updateScheduleJob(scheduler, job);
            }
        }
    }

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        String beanName = (String) params.get("beanName");
        // A blank beanName skips the filter; otherwise like matches it anywhere in bean_name.
        Page<ScheduleJobEntity> page = this.selectPage(new Query<ScheduleJobEntity>(params).getPage(),
                new EntityWrapper<ScheduleJobEntity>().like(StringUtils.isNotBlank(beanName), "bean_name", beanName));
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(ScheduleJobEntity scheduleJob) {
        scheduleJob.setCreateTime(new Date());
        // New jobs always start as NORMAL (0), whatever status came in, so createScheduleJob
        // leaves them unpaused.
        scheduleJob.setStatus(ScheduleUtils.NORMAL);
        this.insert(scheduleJob);
        // Scheduled after the insert because the Quartz job and trigger names are built from the
        // job id.
        ScheduleUtils.createScheduleJob(scheduler, scheduleJob);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(ScheduleJobEntity scheduleJob) {
        // The Quartz job is deleted and recreated from the passed entity, including its status,
        // before the row is saved; a scheduler failure throws and the row stays as it was.
        ScheduleUtils.updateScheduleJob(scheduler, scheduleJob);
        this.updateById(scheduleJob);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatch(Long[] jobIds) {
        for (Long jobId : jobIds) {
            ScheduleUtils.deleteScheduleJob(scheduler, jobId);
        }
        this.deleteBatchIds(Arrays.asList(jobIds));
    }

    @Override
    public int updateBatch(Long[] jobIds, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("list", jobIds);
        map.put("status", status);
        return baseMapper.updateBatch(map);
    }

    @Override
    public void run(Long[] jobIds) {
        for (Long jobId : jobIds) {
            ScheduleUtils.run(scheduler, this.selectById(jobId));
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pause(Long[] jobIds) {
        for (Long jobId : jobIds) {
            ScheduleUtils.pauseJob(scheduler, jobId);
        }
        updateBatch(jobIds, ScheduleUtils.PAUSE);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void resume(Long[] jobIds) {
        for (Long jobId : jobIds) {
            ScheduleUtils.resumeJob(scheduler, jobId);
        }
        updateBatch(jobIds, ScheduleUtils.NORMAL);
    }
}
