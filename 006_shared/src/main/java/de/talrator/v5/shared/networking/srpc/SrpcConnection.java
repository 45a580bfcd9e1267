/*
 * Runs one SRPC connection over a socket that both sides may send requests on. The constructor
 * prepares the streams, a reader thread and a single-thread request executor; reading begins only
 * when start is called. sendAsync registers each outgoing request in pending by id before writing
 * it, and the reader thread completes that future when the response arrives. Incoming requests run
 * on the executor one at a time, in arrival order. close runs at most once: it records the reason,
 * closes the socket, stops the executor and fails every pending future with that reason.
 */
package de.talrator.v5.shared.networking.srpc;

import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One SRPC connection on a socket (layout: {@link SrpcWireFormat}). Both sides may send requests:
 * responses complete the futures of this side's requests; requests of the other side go, in the
 * order received, to the handler the factory chooses, and its callback sends the response. A
 * malformed frame, the end of the stream or {@link #shutdown()} close the connection and fail
 * every pending request.
 */
final class SrpcConnection implements SrpcClientIntf {
    /** The connection was closed (by shutdown or by the other side) before the response came. */
    static final int ERR_SRPC_CONNECTION_CLOSED = -20200;
    /** A frame that does not follow the wire layout was received. */
    static final int ERR_SRPC_PROTOCOL = -20202;
    /** No handler took the request, or the handler failed. */
    static final int ERR_SRPC_REQUEST_NOT_HANDLED = -20203;

    private final Logger logger = LogManager.getLogger(SrpcConnection.class);
    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private final SrpcRequestHandlerFactoryIntf requestHandlerFactory;
    /**
     * An entry is added by sendAsync and removed by the matching response, by a timeout in
     * Future.get, by a write failure or by close. Whoever removes the entry completes the future.
     */
    private final Map<UUID, CompletableFuture<SrpcMessage>> pending = new ConcurrentHashMap<>();
    /**
     * A single thread, so a slow handler delays every later request from the other side.
     */
    private final ExecutorService requestExecutor;
    private final Thread reader;
    /**
     * closeReason is written before closed, so a thread that sees closed also sees the reason.
     */
    private volatile boolean closed = false;
    private volatile int closeReason = ERR_SRPC_CONNECTION_CLOSED;

    /**
     * The constructor does not read yet; start must follow, or no response or request will ever be
     * read.
     */
    SrpcConnection(Socket socket, SrpcRequestHandlerFactoryIntf requestHandlerFactory) throws IOException {
        this.socket = socket;
        this.in = new BufferedInputStream(socket.getInputStream());
        this.out = new BufferedOutputStream(socket.getOutputStream());
        this.requestHandlerFactory = requestHandlerFactory;
        this.requestExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("SrpcRequests-" + socket.getPort()));
        this.reader = new Thread(this::readLoop, "SrpcReader-" + socket.getRemoteSocketAddress());
        this.reader.setDaemon(true);
    }

    void start() {
        reader.start();
    }

    @Override
    public boolean isReady() {
        return !closed;
    }

    @Override
    public SrpcFuture sendAsync(SrpcMessage request) {
        CompletableFuture<SrpcMessage> future = new CompletableFuture<>();
        if (closed) {
            future.completeExceptionally(new TalraTorException(closeReason, "Connection " + this + " is closed"));
            return new Future(request.getId(), future);
        }
        // The future is registered before writing, so a response that arrives right after the
        // write finds it.
        pending.put(request.getId(), future);
        try {
            write(request);
        } catch (IOException ex) {
            pending.remove(request.getId());
            future.completeExceptionally(new TalraTorException(ERR_SRPC_CONNECTION_CLOSED, ex.getMessage(), ex));
            // A failed write closes the whole connection. close no longer finds this future,
            // because it was already removed.
            close(ERR_SRPC_CONNECTION_CLOSED, ex);
        }
        // A close between put and here fails the future as well
        if (closed && pending.remove(request.getId()) != null) {
            future.completeExceptionally(new TalraTorException(closeReason, "Connection " + this + " is closed"));
        }
        return new Future(request.getId(), future);
    }

    @Override
    public void shutdown() {
        close(ERR_SRPC_CONNECTION_CLOSED, null);
    }

    private void write(SrpcMessage message) throws IOException {
        byte[] frame = SrpcWireFormat.encodeMessage(message);
        // Request senders and response callbacks write from different threads; locking keeps each
        // frame in one piece on the stream.
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private void readLoop() {
        try {
            while (!closed) {
                SrpcMessage message = SrpcWireFormat.readMessage(in);
                if (message.isResponse()) {
                    // A response is dropped with a warning if its request timed out or is unknown.
                    CompletableFuture<SrpcMessage> future = pending.remove(message.getId());
                    if (future != null) {
                        future.complete(message);
                    } else {
                        logger.warn("No request waits for " + message + " on " + this);
                    }
                } else {
                    requestExecutor.execute(() -> dispatch(message));
                }
            }
        } catch (SrpcWireFormat.MalformedSrpcException ex) {
            logger.error("Malformed SRPC frame on " + this + ": " + ex.getMessage());
            close(ERR_SRPC_PROTOCOL, ex);
        } catch (EOFException ex) {
            // The other side ended the stream. Nothing is logged, because the cause is null.
            close(ERR_SRPC_CONNECTION_CLOSED, null);
        } catch (Throwable ex) {
            // Once closed, a read failure comes from the socket being closed on purpose, so no
            // cause is passed and nothing is logged.
            close(ERR_SRPC_CONNECTION_CLOSED, closed ? null : ex);
        }
    }

    private void dispatch(SrpcMessage request) {
        // The callback writes the response on whatever thread calls it, which may be after
        // handleRequest returns. A null response sends nothing.
        RequestHandlerCallback callback = (req, rsp) -> {
            if (rsp == null) {
                return;
            }
            try {
                write(rsp);
            } catch (IOException ex) {
                logger.warn("Cannot send " + rsp + " on " + this + ": " + ex.getMessage());
                close(ERR_SRPC_CONNECTION_CLOSED, ex);
            }
        };
        // With no factory, every incoming request is answered with ERR_SRPC_REQUEST_NOT_HANDLED.
        SrpcRequestHandlerIntf handler = requestHandlerFactory == null ? null : requestHandlerFactory.getRequestHandler(request);
        if (handler == null) {
            logger.warn("No handler for " + request + " on " + this);
            answerError(request, ERR_SRPC_REQUEST_NOT_HANDLED, callback);
            return;
        }
        try {
            handler.handleRequest(request, callback);
        } catch (Throwable ex) {
            // The error code comes only from a TalraTorException that is the cause of the thrown
            // exception, not from the exception itself. For example, a RuntimeException wrapping a
            // TalraTorException with code -5 is answered with -5; anything else gets -20203.
            int error = ex.getCause() instanceof TalraTorException ? ((TalraTorException) ex.getCause()).getErrorCode()
                    : ERR_SRPC_REQUEST_NOT_HANDLED;
            logger.warn("Handling " + request + " on " + this + " failed with error [" + error + "]", ex);
            answerError(request, error, callback);
        }
    }

    private static void answerError(SrpcMessage request, int error, RequestHandlerCallback callback) {
        // An empty response that carries only the error code.
        SrpcMessage response = SrpcMessage.createResponse(request, null);
        response.setError(error);
        callback.onRequestHandled(request, response);
    }

    private void close(int reason, Throwable cause) {
        // Only the first caller proceeds; later calls, and their reasons, are ignored.
        synchronized (this) {
            if (closed) {
                return;
            }
            closeReason = reason;
            closed = true;
        }
        if (cause != null) {
            logger.warn("Closing " + this + " with error [" + reason + "]: " + cause);
        }
        try {
            // Closing the socket unblocks the reader, whose read then fails and ends readLoop.
            socket.close();
        } catch (IOException ex) {
            // closing anyway
        }
        // Queued requests may still run; writing their responses then fails, and that failure only
        // reaches close as a no-op.
        requestExecutor.shutdown();
        for (UUID id : pending.keySet()) {
            // remove returns null when a response or sendAsync has already taken this future, so
            // no future is completed twice.
            CompletableFuture<SrpcMessage> future = pending.remove(id);
            if (future != null) {
                future.completeExceptionally(new TalraTorException(reason, "Connection " + this + " closed"));
            }
        }
    }

    @Override
    public String toString() {
        return "[SrpcConnection, " + socket.getLocalSocketAddress() + " -> " + socket.getRemoteSocketAddress()
                + (closed ? ", closed" : "") + "]";
    }

    /**
     * Response of one request: ExecutionException (cause TalraTorException) when the connection
     * closed; after a timeout the request is forgotten and a late response is dropped.
     */
    private final class Future implements SrpcFuture {
        private final UUID id;
        private final CompletableFuture<SrpcMessage> future;

        Future(UUID id, CompletableFuture<SrpcMessage> future) {
            this.id = id;
            this.future = future;
        }

        @Override
        public SrpcMessage get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            try {
                return future.get(timeout, unit);
            } catch (TimeoutException ex) {
                // The two-argument remove drops the entry only if it still maps to this future.
                pending.remove(id, future);
                throw ex;
            }
        }
    }
}
