package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.BlockingDeque;

/**
 * Looks at an incoming request before it is queued.
 */
public interface SrpcMessageFilter {
    /**
     * @return true if the filter consumed the request (it is then not queued)
     */
    boolean filter(Methods method, SrpcMessage request, RequestHandlerCallback callback, BlockingDeque<SrpcMessage> queue);
}
