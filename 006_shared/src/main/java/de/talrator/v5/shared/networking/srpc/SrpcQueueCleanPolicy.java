package de.talrator.v5.shared.networking.srpc;

import java.util.Map;
import java.util.UUID;

/**
 * Decides whether a queued request is dropped because of a new one.
 */
public interface SrpcQueueCleanPolicy {
    /**
     * @return true if queuedMessage is to be removed from the queue
     */
    boolean clean(SrpcMessage newMessage, SrpcMessage queuedMessage, Map<UUID, RequestHandlerCallback> callbacks);
}
