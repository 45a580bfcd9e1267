package de.talrator.v5.shared.networking.srpc;

/**
 * Chooses the handler of an incoming request.
 */
public interface SrpcRequestHandlerFactoryIntf {
    /**
     * The request is passed in so the choice can depend on what was sent.
     */
    SrpcRequestHandlerIntf getRequestHandler(SrpcMessage request);
}
