/*
 * Runs the background delivery of queued SMS and email notifications. At bean start-up
 * consumerThread submits two endless loops to a two-thread pool. Each loop blocks on
 * NotifyQueue.takeTask and hands every task to handleNotify. Any RuntimeException is logged, so
 * one bad task does not stop the loop. handleNotify reads the type, recipients and content array
 * packed by the producer, and calls SendNotifyService with retries.
 */
package com.jl.modules.notify;

import com.jl.modules.notify.config.NotifyDelayed;
import com.jl.modules.notify.config.NotifyQueue;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 处理消息通知任务队列
 */
@Component
@Transactional
@EnableAsync
public class SendNotifyTask {

    private static final Logger log = LoggerFactory.getLogger(SendNotifyTask.class);

    @Autowired
    private NotifyQueue notifyQueue;

    @Autowired
    private SendNotifyService sendNotifyService;

    /**
     * 线程池的大小
     */
    private static final int executorSize = 2;

    /**
     * 执行任务失败后重试次数
     */
    private static final int retryCount = 2;

    /**
     * 消息类型,1:短信,2:邮件
     */
    public static final int SMS = 1, EMAIL = 2;

    /**
     * Sized by executorSize, so each pool thread is held by one consumer loop started in
     * consumerThread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(executorSize);

    /**
     * 从队列中获取延迟时间到了的任务并执行发送
     */
    @PostConstruct
    public void consumerThread() {
        for (int i = 0; i < executorSize; i++) {
            executor.execute(() -> {
                try {
                    while (true) {
                        NotifyDelayed task = notifyQueue.takeTask();
                        try {
                            handleNotify(task);
                        } catch (RuntimeException e) {
                            log.error("队列通知任务处理失败", e);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt while waiting in takeTask ends this worker's loop, so that
                    // consumer stops taking tasks.
                    throw new RuntimeException(e);
                }
            });
        }
    }

    /**
     * 延迟消息发送
     */
    private void handleNotify(NotifyDelayed task) {
        Object[] data = task.getContent();
        // A task whose type is neither SMS nor EMAIL matches no branch and is dropped without a
        // log entry.
        if (task.getType() == SMS) {
            List<String> recipient = task.getRecipient();
            recipient.forEach(phone -> {
                // The counter is per recipient and starts at 2, so the loop makes at most two
                // sendSms calls; for example, a failure followed by a success stops after the
                // second call.
                int retryCount1 = retryCount;
                boolean sendSuccess = false;
                while (retryCount1 > 0 && !sendSuccess) {
                    // content[0] must be an Integer, and content[1] is passed unchanged.
                    sendSuccess = sendNotifyService.sendSms((Integer) data[0], phone, data[1]);
                    retryCount1--;
                }
                if (!sendSuccess) {
                    log.error("队列短信发送失败，手机号为：" + phone + "，短信内容为:" + task.getContent()[1]);
                }
            });
        } else if (task.getType() == EMAIL) {
            List<String> recipient = task.getRecipient();
            // The first attempt happens before the loop, so with retryCount 2 a list that always
            // fails gets three sendEmail calls in total. All recipients go in one call, so a
            // failure logs the whole list.
            boolean sendSuccess = sendNotifyService.sendEmail(recipient, (String) data[0], (String) data[1]);
            int retryCount1 = retryCount;
            while (retryCount1 > 0 && !sendSuccess) {
                sendSuccess = sendNotifyService.sendEmail(recipient, (String) data[0], (String) data[1]);
                retryCount1--;
            }
            if (!sendSuccess) {
                log.error("队列邮件发送失败，邮箱号为：" + recipient.toString() + "，内容为:" + task.getContent()[1]);
            }
        }
    }
}
