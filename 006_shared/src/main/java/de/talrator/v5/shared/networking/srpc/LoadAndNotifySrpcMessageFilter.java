package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.BlockingDeque;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Watches the queue load: warns once when the queue reaches 80 % of its maximum and tells again
 * when it has dropped below half of it. Never consumes a request.
 */
public class LoadAndNotifySrpcMessageFilter implements SrpcMessageFilter {
    private final Logger logger = LogManager.getLogger(LoadAndNotifySrpcMessageFilter.class);
    private final int highWaterMark;
    private final int lowWaterMark;
    private boolean loaded = false;

    public LoadAndNotifySrpcMessageFilter(int maxQueueSize) {
        // With a maximum of 100, it warns at 80 and gives the all-clear below 50. Math.max keeps
        // the mark at 1 or more: with a maximum of 1, 1 * 4 / 5 is 0.
        this.highWaterMark = Math.max(1, maxQueueSize * 4 / 5);
        this.lowWaterMark = maxQueueSize / 2;
    }

    @Override
    public synchronized boolean filter(Methods method, SrpcMessage request, RequestHandlerCallback callback,
            BlockingDeque<SrpcMessage> queue) {
        int size = queue.size();
        // Logs only on a state change, not for every request while loaded.
        if (!loaded && size >= highWaterMark) {
            loaded = true;
            logger.warn("SRPC queue is loaded: [" + size + "] requests waiting, incoming " + request);
        } else if (loaded && size < lowWaterMark) {
            loaded = false;
            logger.info("SRPC queue is back to [" + size + "] requests");
        }
        return false;
    }
}
