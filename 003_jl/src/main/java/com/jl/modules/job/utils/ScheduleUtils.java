/*
 * Bridges schedule_job rows and Quartz: each job id maps to one job and one cron trigger sharing
 * the name TASK_ plus the id, and the row travels as JSON in the job data for ScheduleJob to read
 * back. Create, run, pause, resume and delete turn Quartz's checked SchedulerException into
 * RRException carrying its message.
 */
package com.jl.modules.job.utils;

import com.alibaba.fastjson.JSON;
import com.jl.common.exception.RRException;
import com.jl.modules.job.entity.ScheduleJobEntity;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;

/**
 * 定时任务（Quartz）工具类：任务以 schedule_job 行的 JSON 保存在 JobDataMap 中
 */
public class ScheduleUtils {

    /** 任务状态：正常 */
    public static final int NORMAL = 0;
    /** 任务状态：暂停 */
    public static final int PAUSE = 1;

    public static final String JOB_PARAM_KEY = "JOB_PARAM_KEY";

    /**
     * Job 5 gets job key and trigger key TASK_5, both in the default group.
     */
    private static final String JOB_NAME = "TASK_";

    public static TriggerKey getTriggerKey(Long jobId) {
        return TriggerKey.triggerKey(JOB_NAME + jobId);
    }

    public static JobKey getJobKey(Long jobId) {
        return JobKey.jobKey(JOB_NAME + jobId);
    }

    public static CronTrigger getCronTrigger(Scheduler scheduler, Long jobId) throws SchedulerException {
        // Null when Quartz holds no trigger for the id; the cast holds because triggers made here
        // are cron triggers.
        return (CronTrigger) scheduler.getTrigger(getTriggerKey(jobId));
    }

    public static void createScheduleJob(Scheduler scheduler, ScheduleJobEntity job) {
        try {
            JobDataMap data = new JobDataMap();
            // A snapshot of the row at scheduling time; later row edits reach Quartz only through
            // updateScheduleJob.
            data.put(JOB_PARAM_KEY, JSON.toJSONString(job));
            // Misfire do-nothing skips firings missed while the scheduler was down and waits for
            // the next cron time; a malformed cron expression makes cronSchedule throw a
            // RuntimeException, which the catch below does not turn into RRException.
            scheduler.scheduleJob(JobBuilder.newJob(ScheduleJob.class).withIdentity(getJobKey(job.getJobId())).usingJobData(data).build(),
                    TriggerBuilder.newTrigger().withIdentity(getTriggerKey(job.getJobId()))
                            .withSchedule(CronScheduleBuilder.cronSchedule(job.getCronExpression()).withMisfireHandlingInstructionDoNothing()).build());
            // Paused right after scheduling so a stored paused job never fires.
            if (job.getStatus() == PAUSE) {
                pauseJob(scheduler, job.getJobId());
            }
        } catch (SchedulerException e) {
            throw new RRException("create schedule job failed: " + e.getMessage());
        }
    }

    public static void updateScheduleJob(Scheduler scheduler, ScheduleJobEntity job) {
        // Delete and recreate replaces both the cron and the JSON snapshot; deleteJob on an
        // unknown key returns false without throwing, so this also works for ids Quartz never
        // held.
        deleteScheduleJob(scheduler, job.getJobId());
        createScheduleJob(scheduler, job);
    }

    /** 立即执行一次 */
    public static void run(Scheduler scheduler, ScheduleJobEntity job) {
        try {
            JobDataMap data = new JobDataMap();
            data.put(JOB_PARAM_KEY, JSON.toJSONString(job));
            // Fires the existing job once now; the map goes on that one-off trigger, so this run
            // uses the passed row's JSON.
            scheduler.triggerJob(getJobKey(job.getJobId()), data);
        } catch (SchedulerException e) {
            throw new RRException("run schedule job failed: " + e.getMessage());
        }
    }

    public static void pauseJob(Scheduler scheduler, Long jobId) {
        try {
            scheduler.pauseJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RRException("pause schedule job failed: " + e.getMessage());
        }
    }

    public static void resumeJob(Scheduler scheduler, Long jobId) {
        try {
            scheduler.resumeJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RRException("resume schedule job failed: " + e.getMessage());
        }
    }

    public static void deleteScheduleJob(Scheduler scheduler, Long jobId) {
        try {
            scheduler.deleteJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RRException("delete schedule job failed: " + e.getMessage());
        }
    }
}
