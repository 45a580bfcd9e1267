/*
 * Quartz job that runs one schedule_job entry: it rebuilds the entity from the JSON in the job
 * data, looks up the named Spring bean, calls the named method by reflection, and inserts one
 * schedule_job_log row with outcome and duration whichever way the call ends.
 */
package com.jl.modules.job.utils;

import com.alibaba.fastjson.JSON;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.job.entity.ScheduleJobEntity;
import com.jl.modules.job.entity.ScheduleJobLogEntity;
import com.jl.modules.job.service.ScheduleJobLogService;
import org.apache.commons.lang.StringUtils;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.quartz.QuartzJobBean;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * 定时任务执行：调用 schedule_job 行指定的 bean 方法，并把结果写入 schedule_job_log
 */
public class ScheduleJob extends QuartzJobBean {

    private static final Logger log = LoggerFactory.getLogger(ScheduleJob.class);

    @Override
    protected void executeInternal(JobExecutionContext context) {
        // The merged map lets data on the trigger override the job's own, so a one-off
        // ScheduleUtils.run uses the JSON it passed.
        ScheduleJobEntity job = JSON.parseObject(context.getMergedJobDataMap().getString(ScheduleUtils.JOB_PARAM_KEY), ScheduleJobEntity.class);

        ScheduleJobLogEntity jobLog = new ScheduleJobLogEntity();
        jobLog.setJobId(job.getJobId());
        jobLog.setBeanName(job.getBeanName());
        jobLog.setMethodName(job.getMethodName());
        jobLog.setParams(job.getParams());
        jobLog.setCreateTime(new Date());

        long start = System.currentTimeMillis();
        try {
            Object target = SpringContextUtils.getBean(job.getBeanName());
            // Non-blank params select the method taking one String, otherwise the no-argument one;
            // getDeclaredMethod sees only methods declared on the bean's runtime class, and a
            // missing match ends as a logged failure.
            if (StringUtils.isNotBlank(job.getParams())) {
                Method method = target.getClass().getDeclaredMethod(job.getMethodName(), String.class);
                method.invoke(target, job.getParams());
            } else {
                Method method = target.getClass().getDeclaredMethod(job.getMethodName());
                method.invoke(target);
            }
            jobLog.setStatus(0);
        } catch (Exception e) {
            log.error("schedule job {} failed", job.getJobId(), e);
            jobLog.setStatus(1);
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause holds the real error; its text is cut to the first 2000 characters.
            jobLog.setError(StringUtils.substring(String.valueOf(e.getCause() == null ? e : e.getCause()), 0, 2000));
        } finally {
            // In finally so the log row is written on both paths; elapsed milliseconds are
            // narrowed to int.
            jobLog.setTimes((int) (System.currentTimeMillis() - start));
            SpringContextUtils.getBean(ScheduleJobLogService.class).insert(jobLog);
        }
    }
}
