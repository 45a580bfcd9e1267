/*
 * Holds one queued notification (type, recipients and variable content) and supplies the delay and
 * ordering that DelayQueue needs.
 */
package com.jl.modules.notify.config;

import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * DelayQueue队列的消息体，实现Delayed接口
 * 当存在其他有关告警或工单相关的延迟任务，可以在此新建相关属性
 * <p>
 * 当前已实现任务延迟发送短信或邮件
 */
public class NotifyDelayed implements Delayed {

    /**
     * 消息类型,1:短信,2:邮件
     */
    private final int type;
    /**
     * 消息接收人
     */
    private final List<String> recipient;
    /**
     * 消息内容
     */
    private final Object[] content;
    /**
     * 任务被创建的时间
     */
    private final long executeTime;

    public NotifyDelayed(int type, List<String> recipient, Object... content) {
        this.type = type;
        this.recipient = recipient;
        this.content = content;
        // executeTime is the creation instant, so getDelay is zero or negative from construction
        // on, and the task can be taken once it reaches the head.
        this.executeTime = System.currentTimeMillis();
    }

    /**
     * 判断任务是否到达执行时间
     */
    @Override
    public long getDelay(TimeUnit unit) {
        long diff = executeTime - System.currentTimeMillis();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * 任务按照执行时间升序排序，执行时间早的排在前面
     */
    @Override
    public int compareTo(Delayed o) {
        // Assumes the other element is also a NotifyDelayed; tasks created earlier sort first.
        return Long.compare(this.executeTime, ((NotifyDelayed) o).executeTime);
    }

    public int getType() {
        return type;
    }

    public List<String> getRecipient() {
        return recipient;
    }

    public Object[] getContent() {
        return content;
    }

    public long getExecuteTime() {
        return executeTime;
    }
}
