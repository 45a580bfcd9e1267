/*
 * Accepts TCP connections and hands each one to the listener registered for the service id in its
 * header. init opens the server socket and starts a daemon accept thread. Each accepted socket is
 * passed to a cached pool thread, which reads the header under a timeout, looks up the listener in
 * a concurrent map and gives it the socket. Listeners can be registered and removed at any time.
 * shutdown closes the server socket, which ends the accept loop, and stops the pool from taking
 * new connections. Sockets already handed to listeners are left open.
 */
package de.talrator.v5.shared.net;

import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.networking.srpc.SrpcWireFormat;
import de.talrator.v5.shared.util.NamedThreadFactory;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Accepts connections on a port, reads the dispatcher header of each ({@link SrpcWireFormat}) and
 * hands the socket to the listener registered for the header's service id. A connection without
 * a valid header, or for an id nobody registered, is closed.
 */
public class SRPCDispatcher {
    /** Time a new connection has to send its header. */
    private static final int HEADER_TIMEOUT_MS = 10000;

    private final Logger logger = LogManager.getLogger(SRPCDispatcher.class);
    private final Map<Long, SRPCDispatcherListener> listeners = new ConcurrentHashMap<>();
    /**
     * Volatile so getPort and shutdown see the socket that init set, whatever thread they run on.
     * It is null before init and after shutdown.
     */
    private volatile ServerSocket serverSocket = null;
    /**
     * Set only in init, so a dispatcher that was never initialised has no pool and shutdown skips
     * it.
     */
    private ExecutorService connectionExecutor = null;

    /**
     * Listens on port (all interfaces; 0 picks a free port, see {@link #getPort()}).
     */
    public void init(int port) throws Exception {
        ServerSocket server = new ServerSocket(port);
        serverSocket = server;
        // Names use the bound local port, so with port 0 they show the port the system actually
        // chose.
        connectionExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("SRPCDispatcher-" + server.getLocalPort()));
        // The acceptor starts only after connectionExecutor is set, because acceptLoop submits
        // work to it immediately.
        Thread acceptor = new Thread(() -> acceptLoop(server), "SRPCDispatcher-accept-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * @return the port listened on, or -1 before init
     */
    public int getPort() {
        ServerSocket server = serverSocket;
        return server == null ? -1 : server.getLocalPort();
    }

    public int shutdown() {
        ServerSocket server = serverSocket;
        // The field is cleared before closing, so getPort returns -1 from here on.
        serverSocket = null;
        if (server != null) {
            try {
                // Closing makes the blocked accept throw. server.isClosed is then true, so
                // acceptLoop ends without logging a warning.
                server.close();
            } catch (IOException ex) {
                logger.warn("Closing " + server + " failed: " + ex.getMessage());
            }
        }
        if (connectionExecutor != null) {
            // Dispatches already running may finish, and connections given to listeners are not
            // closed here.
            connectionExecutor.shutdown();
        }
        return 0;
    }

    public void registerListener(SRPCDispatcherListener listener, Long id) {
        // Registering again for the same id replaces the earlier listener. ConcurrentHashMap
        // rejects a null id or a null listener with NullPointerException.
        listeners.put(id, listener);
    }

    /**
     * @return the listener that was registered for id, or null
     */
    public SRPCDispatcherListener deregisterListener(Long id) throws Exception {
        // Without this check, ConcurrentHashMap.remove would throw NullPointerException instead.
        if (id == null) {
            throw new IllegalArgumentException("Id is null");
        }
        return listeners.remove(id);
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                // Each connection is handed off so that a slow sender cannot hold up accepting the
                // next one.
                connectionExecutor.execute(() -> dispatch(socket));
            } catch (Exception ex) {
                // Failures after the socket is closed come from shutdown and are expected, so they
                // are not logged.
                if (!server.isClosed()) {
                    logger.warn("Accepting on " + server + " failed: " + ex.getMessage());
                }
            }
        }
    }

    private void dispatch(Socket socket) {
        try {
            // Bounds the header read: a client that sends nothing for 10 s gets a
            // SocketTimeoutException and is dropped below.
            socket.setSoTimeout(HEADER_TIMEOUT_MS);
            NetworkDispatcherHeader header = SrpcWireFormat.readHeader(socket.getInputStream());
            // 0 means no timeout, so the listener gets a socket with blocking reads.
            socket.setSoTimeout(0);
            // The primitive service id is boxed to Long, which matches the Long keys that
            // registerListener stores.
            SRPCDispatcherListener listener = listeners.get(header.getServiceID());
            if (listener == null) {
                logger.warn("No listener for " + header + " from " + socket.getRemoteSocketAddress());
                socket.close();
                return;
            }
            // The listener owns the socket from here on. A nonzero result is only logged and the
            // socket is not closed, but an exception thrown by the listener closes it below.
            int errorCode = listener.handleRequest(socket, header);
            if (errorCode != 0) {
                logger.warn(listener + " refused " + header + " with error [" + errorCode + "]");
            }
        } catch (Exception ex) {
            // This catches a header timeout, a failed header read and an exception from the
            // listener alike.
            logger.warn("Dropping connection from " + socket.getRemoteSocketAddress() + ": " + ex.getMessage());
            try {
                socket.close();
            } catch (IOException closeEx) {
                // dropped anyway
            }
        }
    }

    @Override
    public String toString() {
        return "[SRPCDispatcher, Port=[" + getPort() + "], Listeners=" + listeners.keySet() + "]";
    }
}
