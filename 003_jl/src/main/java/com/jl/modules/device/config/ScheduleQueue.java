/*
 * Holds schedule tasks in a JDK DelayQueue: callers add ScheduleDelayed tasks with addTask, and a
 * consumer blocks in takeTask until a task's delay has run out.
 */
package com.jl.modules.device.config;

import java.util.concurrent.DelayQueue;

import org.springframework.stereotype.Component;

@Component
public class ScheduleQueue {

    /**
     * Static, so every instance shares one queue; DelayQueue is unbounded, so offer does not
     * refuse a task and addTask returns true.
     */
    private static final DelayQueue<ScheduleDelayed> delayQueue = new DelayQueue<>();

    /**
     * 添加任务到延迟队列中
     *
     * @param task（ScheduleDelayed 自定义的延迟任务对象）
     */
    public boolean addTask(ScheduleDelayed task) {
        return delayQueue.offer(task);
    }

    /**
     * 从延迟队列获取到期的任务
     */
    public ScheduleDelayed takeTask() throws InterruptedException {
        return delayQueue.take();
    }
}
