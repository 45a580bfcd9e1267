package de.talrator.v5.shared.net;

import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;

import java.net.Socket;

/**
 * Receives the connections the dispatcher accepted for a registered id.
 */
public interface SRPCDispatcherListener {
    int handleRequest(Socket socket);

    /**
     * Variant that also gets the dispatcher header with its protocol and service id.
     */
    int handleRequest(Socket socket, NetworkDispatcherHeader networkDispatcherHeader);
}
