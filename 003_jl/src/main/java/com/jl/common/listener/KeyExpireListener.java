/*
 * Reacts to Redis key-expiration events. When an expired key's name contains delay:generateOrder:,
 * it generates a work order for the alert id at the end of the key and inserts it. The work runs
 * on a two-thread pool so the listener thread is not held up, and each task logs its own exception
 * instead of letting it escape. The pool is shut down when the bean is destroyed, and tasks
 * already queued still finish.
 */
package com.jl.common.listener;

import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdWorkOrderService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.listener.KeyExpirationEventMessageListener;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.stereotype.Component;

@Component
public class KeyExpireListener extends KeyExpirationEventMessageListener {

    private static final Logger log = LoggerFactory.getLogger(KeyExpireListener.class);

    /**
     * Lazily injected, so the service is resolved on first use rather than when this listener is
     * built.
     */
    @Lazy
    @Autowired
    private QdWorkOrderService qdWorkOrderService;


    /**
     * 创建线程池
     */
    private static final int EXECUTOR_SIZE = 2;

    private final ExecutorService executorService = Executors.newFixedThreadPool(EXECUTOR_SIZE);

    public KeyExpireListener(RedisMessageListenerContainer listenerContainer) {
        super(listenerContainer);
    }

    @Override
    public void doHandleMessage(Message message) {
        // For expiration events the message body holds the name of the expired key, not its value.
        String key = new String(message.getBody());
        String channel = new String(message.getChannel());

        // Keys without this marker are ignored.
        if (key.contains("delay:generateOrder:")) {
            executorService.submit(() ->{
                try {
                    generateOrder(key);
                } catch (Exception e) {
                    log.error("generateOrder failed for key {}", key, e);
                }
            });
        }
    }

    private void generateOrder(String key){
        // The id is the text after the last colon, e.g. "delay:generateOrder:42" gives 42. A
        // non-numeric suffix throws inside the task and is logged there.
        long alertId = Long.parseLong(key.substring(key.lastIndexOf(":") + 1));
        QdWorkOrderEntity order = qdWorkOrderService.generateOrderByAlertId(alertId);
        // A null result means the service produced no order for this alert, so nothing is
        // inserted.
        if(order != null){
            qdWorkOrderService.insert(order);
        }
    }

    @PreDestroy
    public void destroy() {
        executorService.shutdown(); // 不再接收新任务，已提交的任务执行完毕后关闭线程池
    }
}
