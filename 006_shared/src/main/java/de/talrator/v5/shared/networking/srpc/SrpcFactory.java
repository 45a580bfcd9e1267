package de.talrator.v5.shared.networking.srpc;

import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.proxy.ssl.SSLProxyImpl;

import java.io.IOException;

/**
 * Creates SRPC connections. Signature only: the transport is not implemented yet.
 */
public final class SrpcFactory {

    private SrpcFactory() {
    }

    /**
     * @param connectionInfo        the connected socket
     * @param requestHandlerFactory handles requests the other side sends on this connection
     * @param entityId              id of the local entity
     * @param sslProxy              SSL to use, or null for none
     * @param acceptRequests        whether the other side may send requests on this connection
     */
    public static SrpcClientIntf getSrpc(TCPConnectionInfo connectionInfo, SrpcRequestHandlerFactoryIntf requestHandlerFactory,
            long entityId, SSLProxyImpl sslProxy, boolean acceptRequests) throws IOException {
        return null;
    }
}
