/*
 * Runs a producer-consumer scheduler. Once a minute a cron job reads schedules from the service,
 * wraps each in ScheduleDelayed and pushes it onto the shared ScheduleQueue. At startup a fixed
 * pool, sized by jldyx.schedule.executorSize, starts that many workers that block on the queue
 * without end. Each task a worker takes is routed by its module ordinal: device tasks go through
 * IHandleStrategy.handle, and terminal tasks are only logged. The queue is the only state shared
 * between the cron thread and the workers. When a queued task can be taken is left to
 * ScheduleDelayed and the queue.
 */
package com.jl.modules.device.task;

import com.jl.modules.device.config.ScheduleDelayed;
import com.jl.modules.device.config.ScheduleQueue;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;
import com.jl.modules.device.enums.ScheduleModule;
import com.jl.modules.device.service.QdScheduleService;

import java.beans.ConstructorProperties;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * @description: 自定义定时任务
 **/
@Component
@RequiredArgsConstructor(onConstructor = @__(@ConstructorProperties({"qdScheduleService", "scheduleQueue"})))
@EnableAsync
public class QdScheduleTask {

    private static final Logger log = LoggerFactory.getLogger(QdScheduleTask.class);
    /** 自定义定时任务业务实现 */
    private final QdScheduleService qdScheduleService;
    /** 定时任务阻塞队列 */
    private final ScheduleQueue scheduleQueue;
    /** 任务执行线程数 */
    @Value("${jldyx.schedule.executorSize}")
    private int EXECUTOR_SIZE;



    /**
     * 添加延时任务至阻塞队列，以供队列的阻塞线程获取并执行任务操作
     */
    @Scheduled(cron = "0 0/1 * * * ? ")
    public void addScheduledTask() {
        // Every run queues all that getScheduleByTime returns, so that method alone decides which
        // schedules count as due in a given minute.
        List<QdDeviceScheduleEntity> schedules = qdScheduleService.getScheduleByTime();
        for (QdDeviceScheduleEntity schedule : schedules) {
            scheduleQueue.addTask(new ScheduleDelayed(schedule));
        }
    }

    /**
     * 消费线程启动
     */
    @PostConstruct
    public void consumerThread() {
        // 获取配置文件中的消费线程数
        log.info("【设备定时任务初始化成功】当前配置消费线程数量为：{}", EXECUTOR_SIZE);
        // 创建消费线程池
        ExecutorService executor = Executors.newFixedThreadPool(EXECUTOR_SIZE);
        // 线程启动，取出定时任务
        for (int i = 0; i < EXECUTOR_SIZE; i++) {
            // Executors.newFixedThreadPool rejects a size of 0 or less with
            // IllegalArgumentException, which fails this bean's initialisation. With a size of n,
            // n loops take and handle tasks in parallel.
            executor.execute(() -> {
                // The loop has no exit, so each worker holds its pool thread for the life of the
                // application, and the pool is not shut down here.
                while (true) {
                    try {
                        // 阻塞取出任务，并处理
                        ScheduleDelayed task = scheduleQueue.takeTask();
                        // Unchecked exceptions from handleTask are logged so this worker keeps
                        // looping; the fixed pool does not restart the loop.
                        handleTask(task);
                    }catch (InterruptedException e) {
                        // After an interrupt the worker logs and goes straight back to takeTask
                        // instead of stopping.
                        log.error("定时任务阻塞队列错误", e);
                    } catch (RuntimeException e) {
                        log.error("定时任务处理异常", e);
                    }
                }
            });
        }
    }

    /**
     * 从阻塞队列取出任务，按类型处理任务
     * @param task param
     */
    private void handleTask(ScheduleDelayed task) {
        // 枚举根据定时任务的类型和标题，执行对应操作
        QdDeviceScheduleEntity taskBody = task.getTaskBody();
        // The module is stored on the schedule as an ordinal and mapped back to an enum constant
        // here.
        ScheduleModule module = ScheduleModule.getByOrdinal(taskBody.getModule());
        switch (module) {
            // 设备相关
            case DEVICE: handleDeviceTask(taskBody); break;
            // 终端相关
            case TERMINAL: handleTeminalTask(taskBody); break;
            // Any other module value is logged and the task is dropped.
            default: log.error("未知模块：" + module); break;
        }
    }

    /**
     * 处理设备任务
     * @param taskBody entity
     */
    private void handleDeviceTask(QdDeviceScheduleEntity taskBody) {
        IHandleStrategy.handle(taskBody);
    }

    /**
     * 处理终端任务
     * @param taskBody entity
     */
    private void handleTeminalTask(QdDeviceScheduleEntity taskBody) {
        // Terminal tasks are only logged, and no strategy is invoked for them.
        log.info("处理终端任务{}", taskBody);
    }
}
