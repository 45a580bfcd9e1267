package de.talrator.v5.shared.networking.srpc;

/**
 * Handles incoming requests; answers through the callback.
 */
public interface SrpcRequestHandlerIntf {
    /**
     * Returns nothing, so any answer has to go through the callback.
     */
    void handleRequest(SrpcMessage request, RequestHandlerCallback callback);
}
