package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.BlockingDeque;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Refuses a request while the queue holds its maximum: the request is answered at once with
 * {@link #ERR_SRPC_QUEUE_FULL} and not queued. Status requests always pass.
 */
public class OverflowSrpcMessageFilter implements SrpcMessageFilter {
    public static final int ERR_SRPC_QUEUE_FULL = -20204;

    private final Logger logger = LogManager.getLogger(OverflowSrpcMessageFilter.class);
    private final int maxQueueSize;

    public OverflowSrpcMessageFilter(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    @Override
    public boolean filter(Methods method, SrpcMessage request, RequestHandlerCallback callback, BlockingDeque<SrpcMessage> queue) {
        // GetStatus always passes, so status requests can push the queue past maxQueueSize.
        if (method == Methods.ENT_FUNCTION_GET_STATUS || queue.size() < maxQueueSize) {
            return false;
        }
        logger.warn("SRPC queue is full ([" + queue.size() + "] requests), refusing " + request);
        SrpcMessage response = SrpcMessage.createResponse(request, null);
        response.setError(ERR_SRPC_QUEUE_FULL);
        // The refusal is answered through the callback before returning true, so the request gets
        // a response even though it is never queued.
        callback.onRequestHandled(request, response);
        return true;
    }
}
