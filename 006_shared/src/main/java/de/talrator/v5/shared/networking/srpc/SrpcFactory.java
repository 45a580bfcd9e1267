package de.talrator.v5.shared.networking.srpc;

import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.proxy.ssl.SSLProxyImpl;

import java.io.IOException;
import java.net.Socket;

/**
 * Creates SRPC connections on connected sockets.
 */
public final class SrpcFactory {

    private SrpcFactory() {
    }

    /**
     * @param connectionInfo        the connected socket
     * @param requestHandlerFactory handles requests the other side sends on this connection (null:
     *                              every such request is answered with an error)
     * @param entityId              id of the entity addressed on the other side; it goes into the
     *                              dispatcher header when this side opened the connection
     * @param sslProxy              SSL to use; connections here are plain TCP, so it is not used
     * @param openedHere            true if this side opened the connection: the dispatcher header
     *                              (SRPC, entityId) is sent first; false for a socket handed over
     *                              by a dispatcher, which has read the header already
     */
    public static SrpcClientIntf getSrpc(TCPConnectionInfo connectionInfo, SrpcRequestHandlerFactoryIntf requestHandlerFactory,
            long entityId, SSLProxyImpl sslProxy, boolean openedHere) throws IOException {
        Socket socket = connectionInfo.getSocket();
        // Checked before setTcpNoDelay and the header write, so a dead socket fails here with a
        // clear message.
        if (socket == null || socket.isClosed() || !socket.isConnected()) {
            throw new IOException("Socket " + socket + " is not connected");
        }
        // Frames are small and request/response paced, so they go out at once instead of waiting
        // to be coalesced.
        socket.setTcpNoDelay(true);
        // The header must be the first bytes on the socket, because the dispatcher on the other
        // side reads it before the handler gets the socket.
        if (openedHere) {
            SrpcWireFormat.writeHeader(socket.getOutputStream(),
                    new NetworkDispatcherHeader(SrpcWireFormat.PROTOCOL_SRPC, entityId));
        }
        SrpcConnection connection = new SrpcConnection(socket, requestHandlerFactory);
        // Started only after the header is written, so no frame can get onto the socket before it.
        connection.start();
        return connection;
    }
}
