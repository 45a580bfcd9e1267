/*
 * Holds the socket an SRPC connection runs on and shows it in toString.
 */
package de.talrator.v5.shared.net.srpc;

import java.net.Socket;

/**
 * The connected socket an SRPC connection runs on.
 */
public class TCPConnectionInfo {
    private final Socket socket;

    public TCPConnectionInfo(Socket socket) {
        this.socket = socket;
    }

    public Socket getSocket() {
        return socket;
    }

    @Override
    public String toString() {
        return "[TCPConnectionInfo, " + socket + "]";
    }
}
