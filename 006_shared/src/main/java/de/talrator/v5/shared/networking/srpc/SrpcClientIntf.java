/*
 * One SRPC connection: readiness check, asynchronous send and shutdown.
 */
package de.talrator.v5.shared.networking.srpc;

/**
 * One SRPC connection.
 */
public interface SrpcClientIntf {
    boolean isReady();

    SrpcFuture sendAsync(SrpcMessage request);

    void shutdown();
}
