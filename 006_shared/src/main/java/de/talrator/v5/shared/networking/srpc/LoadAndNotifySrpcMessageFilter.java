package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.BlockingDeque;

/**
 * Filter watching the queue load against a maximum. Signature only: not implemented yet.
 */
public class LoadAndNotifySrpcMessageFilter implements SrpcMessageFilter {

    public LoadAndNotifySrpcMessageFilter(int maxQueueSize) {
    }

    @Override
    public boolean filter(Methods method, SrpcMessage request, RequestHandlerCallback callback, BlockingDeque<SrpcMessage> queue) {
        return false;
    }
}
