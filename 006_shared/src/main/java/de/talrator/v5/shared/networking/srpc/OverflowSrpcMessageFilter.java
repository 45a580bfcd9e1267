package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.BlockingDeque;

/**
 * Filter for a queue over its maximum size. Signature only: not implemented yet.
 */
public class OverflowSrpcMessageFilter implements SrpcMessageFilter {

    public OverflowSrpcMessageFilter(int maxQueueSize) {
    }

    @Override
    public boolean filter(Methods method, SrpcMessage request, RequestHandlerCallback callback, BlockingDeque<SrpcMessage> queue) {
        return false;
    }
}
