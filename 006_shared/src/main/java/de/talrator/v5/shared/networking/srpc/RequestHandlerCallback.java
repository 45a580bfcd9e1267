package de.talrator.v5.shared.networking.srpc;

/**
 * Receives the response to a handled request.
 */
public interface RequestHandlerCallback {
    /**
     * In SrpcConnection, a null response sends nothing.
     */
    void onRequestHandled(SrpcMessage request, SrpcMessage response);
}
