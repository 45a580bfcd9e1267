package com.jl.modules.notify.config;

import java.util.concurrent.DelayQueue;

import org.springframework.stereotype.Component;

/**
 * 消息通知任务队列，使用DelayQueue来实现延迟任务
 */
@Component
public class NotifyQueue {

    /**
     * 队列
     */
    private final static DelayQueue<NotifyDelayed> delayQueue = new DelayQueue<>();

    /**
     * 向队列中添加NotifyDelayed任务
     *
     * @param task 任务
     * @return 是否添加成功
     */
    public boolean addTask(NotifyDelayed task) {
        // The queue is static, so every NotifyQueue instance shares it. It is unbounded, so offer
        // always returns true.
        return delayQueue.offer(task);
    }

    /**
     * 从DelayQueue队列中获取可执行的任务
     *
     * @return 任务
     * @throws InterruptedException 中断异常
     */
    public NotifyDelayed takeTask() throws InterruptedException {
        // Blocks until the head task's delay has expired. Throws InterruptedException if the
        // waiting thread is interrupted.
        return delayQueue.take();
    }

    /**
     * 队列大小
     *
     * @return 大小
     */
    public int queueSize() {
        return delayQueue.size();
    }
}
