/*
 * Lets a caller block, up to a timeout, for the response to a sent request; EntMgrProxy turns each
 * exception into an error code.
 */
package de.talrator.v5.shared.networking.srpc;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Pending response of a sent request.
 */
public interface SrpcFuture {
    SrpcMessage get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException;
}
