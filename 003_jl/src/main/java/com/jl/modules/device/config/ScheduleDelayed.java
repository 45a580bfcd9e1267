/*
 * Wraps a device schedule so it can go into a DelayQueue. The delay is measured from the moment of
 * creation, so an element is ready as soon as it is queued, and older ones are taken first.
 */
package com.jl.modules.device.config;

import com.jl.modules.device.entity.QdDeviceScheduleEntity;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * DelayQueue消息体: 一个到期的定时任务，创建即到期
 */
public class ScheduleDelayed implements Delayed {

    private final QdDeviceScheduleEntity taskBody;
    /**
     * 任务被创建的时间
     */
    private final long executeTime;

    public ScheduleDelayed(QdDeviceScheduleEntity taskBody) {
        this.taskBody = taskBody;
        this.executeTime = System.currentTimeMillis();
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // executeTime is the creation time, so this is zero or negative at once. For example, 50
        // ms after creation it returns -50 in MILLISECONDS.
        return unit.convert(executeTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * 按执行时间升序
     */
    @Override
    public int compareTo(Delayed o) {
        // The queue must hold only ScheduleDelayed elements. Any other Delayed type makes this
        // cast throw ClassCastException.
        return Long.compare(this.executeTime, ((ScheduleDelayed) o).executeTime);
    }

    public QdDeviceScheduleEntity getTaskBody() {
        return taskBody;
    }

    public long getExecuteTime() {
        return executeTime;
    }
}
