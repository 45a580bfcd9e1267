/*
 * Stores schedule_job rows, starts them at once through ScheduleJobService and polls
 * schedule_job_log until the run is recorded, for both a method that exists and one that does not.
 * It also checks that stored jobs for two bean names have a cron trigger in the injected Quartz
 * scheduler.
 */
package com.jl.modules.job;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.JlTestBase;
import com.jl.modules.job.entity.ScheduleJobEntity;
import com.jl.modules.job.entity.ScheduleJobLogEntity;
import com.jl.modules.job.service.ScheduleJobLogService;
import com.jl.modules.job.service.ScheduleJobService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/** schedule_job rows run their bean method through Quartz and leave a schedule_job_log row. */
class ScheduleJobTest extends JlTestBase {

    @Autowired
    private ScheduleJobService scheduleJobService;
    @Autowired
    private ScheduleJobLogService scheduleJobLogService;

    /**
     * The cron expression fires only at midnight on 1 January 2099, so the explicit run call is
     * the only run during the test. The loop polls up to 100 times, 100 ms apart, which is about
     * 10 seconds in all. finally deletes the job whether a log row appeared or not.
     */
    private ScheduleJobLogEntity runAndAwaitLog(String bean, String method) throws Exception {
        ScheduleJobEntity job = new ScheduleJobEntity();
        job.setBeanName(bean);
        job.setMethodName(method);
        job.setCronExpression("0 0 0 1 1 ? 2099");
        scheduleJobService.save(job);
        try {
            scheduleJobService.run(new Long[]{job.getJobId()});
            for (int i = 0; i < 100; i++) {
                ScheduleJobLogEntity log = scheduleJobLogService.selectOne(new EntityWrapper<ScheduleJobLogEntity>().eq("job_id", job.getJobId()));
                if (log != null) {
                    return log;
                }
                Thread.sleep(100);
            }
            throw new AssertionError("no schedule_job_log row for job " + job.getJobId());
        } finally {
            scheduleJobService.deleteBatch(new Long[]{job.getJobId()});
        }
    }

    @Test
    void aStoredJobRunsItsBeanMethodAndIsLogged() throws Exception {
        ScheduleJobLogEntity log = runAndAwaitLog("alarmInJob", "timeJob");
        // Status 0 marks a successful run; the error text becomes the assertion message if it is
        // not 0.
        assertEquals(0, log.getStatus(), log.getError());
        assertEquals("timeJob", log.getMethodName());

        // A method name the bean does not have makes the run fail, with status 1 and an error
        // text.
        ScheduleJobLogEntity failed = runAndAwaitLog("alarmInJob", "noSuchMethod");
        assertEquals(1, failed.getStatus());
        assertNotNull(failed.getError());
    }

    @Test
    void theSeededJobsAreScheduledAtStart() throws Exception {
        // If no job for these beans is stored, the loop asserts nothing.
        for (ScheduleJobEntity job : scheduleJobService.selectList(new EntityWrapper<ScheduleJobEntity>().in("bean_name", new String[]{"alarmInJob", "terminalTask"}))) {
            assertNotNull(com.jl.modules.job.utils.ScheduleUtils.getCronTrigger(scheduler(), job.getJobId()), job.getBeanName());
        }
    }

    @Autowired
    private org.quartz.Scheduler scheduler;

    private org.quartz.Scheduler scheduler() {
        return scheduler;
    }
}
