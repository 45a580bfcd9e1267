/*
 * Drives MDSProxy against SRPC components over loopback TCP. In the first test, an SRPCDispatcher
 * passes each connection whose header names MDS_ID to SrpcFactory, which queues the requests for
 * MdsHandler. MdsHandler's one worker thread answers each request and records what arrived, so the
 * test thread can check what the proxy put on the wire. The second test uses a hand-written peer
 * to run the proxy's failure and reconnect paths, then sends a dispatcher a header it cannot read.
 * The third test only round-trips request objects through their GObject form.
 */
package de.talrator.v5.re.md.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talrator.v5.re.md.shared.srpc.ReqCancelExportDownload;
import de.talrator.v5.re.md.shared.srpc.ReqOpenContent;
import de.talrator.v5.re.md.shared.srpc.ReqWriteFrame;
import de.talrator.v5.re.md.shared.srpc.RspOpenContent;
import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.ReqMarkAsAlarmRecording;
import de.talrator.v5.re.shared.srpc.ReqStartExport;
import de.talrator.v5.re.shared.srpc.ReqWriteAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspStartExport;
import de.talrator.v5.shared.net.SRPCDispatcher;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.net.srpc.SRPCHandler;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.networking.srpc.SrpcWireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SrpcLoopbackTest {
    /**
     * Service ID that both the dispatcher listener and the proxy use; the malformed-message peer
     * checks that it arrives in the header.
     */
    private static final long MDS_ID = 77L;
    private static final long T0 = 1_700_000_000_000L;

    /** Server side: the code's queueing handler, answered by one worker. */
    private static final class MdsHandler extends SRPCHandler {
        /**
         * The worker thread writes these lists and the test thread reads them, so they are
         * copy-on-write and need no locking.
         */
        final List<ReqOpenContent> opened = new CopyOnWriteArrayList<>();
        final List<ReqWriteFrame> frames = new CopyOnWriteArrayList<>();
        final List<Long[]> alarms = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the worker sees shutdown's write from another thread.
         */
        private volatile boolean running = true;

        void start() {
            // Sets the thread field that SRPCHandler declares; daemon so a stuck worker cannot
            // keep the JVM alive.
            thread = new Thread(this, "MdsHandler");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // The 100 ms poll timeout makes the loop check running at least that often, so
                    // shutdown stops it without a request arriving.
                    SrpcMessage request = getNextReq(100, TimeUnit.MILLISECONDS);
                    if (request != null) {
                        // The response goes back through the callback registered for this
                        // request's id, which ties the answer to the caller waiting for it.
                        getCallback(request.getId()).onRequestHandled(request, answer(request));
                    }
                } catch (Exception ex) {
                    // Errors are logged and the loop carries on, so one bad request does not stop
                    // the worker.
                    logger.error(ex, ex);
                }
            }
        }

        private SrpcMessage answer(SrpcMessage request) throws IOException {
            GObject payload = request.getPayload();
            switch (request.getMethod()) {
            case MD_REQ_OPENCONTENT:
                // Records the parsed request and answers with result code 0.
                opened.add((ReqOpenContent) ReqOpenContent.parseGObject(payload));
                return SrpcMessage.createResponse(request, new RspOpenContent(0, 0L, 0L).createGObject());
            case MD_REQ_WRITEFRAME:
                frames.add((ReqWriteFrame) ReqWriteFrame.parseGObject(payload));
                return SrpcMessage.createResponse(request, null);
            case RE_SRPC_REQ_WRITEALARMINSTANCES:
                // Each Long[] is stored as sent; index 0 must be the content ID and index 3 the
                // start time for the query below.
                alarms.addAll(((ReqWriteAlarmInstances) ReqWriteAlarmInstances.parseGObject(payload)).getAlarmInstances());
                return SrpcMessage.createResponse(request, null);
            case RE_SRPC_REQ_GETALARMINSTANCES:
                ReqGetAlarmInstances query = (ReqGetAlarmInstances) ReqGetAlarmInstances.parseGObject(payload);
                // Keeps entries whose content ID matches and whose start lies within the query's
                // bounds, inclusive, and returns elements 2, 3 and 4. With the test's data and a
                // window of T0 to T0+2000, the entries starting at T0 and T0+1000 pass and the one
                // at T0+9000 is dropped.
                List<Long[]> found = alarms.stream()
                        .filter(a -> a[0].equals(query.getContentID()) && a[3] >= query.getStartTimestamp() && a[3] <= query.getEndTimestamp())
                        .map(a -> new Long[] { a[2], a[3], a[4] }).collect(Collectors.toList());
                return SrpcMessage.createResponse(request, new RspGetAlarmInstances(0, found).createGObject());
            case MD_REQ_STARTEXPORT:
                ReqStartExport export = ReqStartExport.parseGObject(payload);
                return SrpcMessage.createResponse(request,
                        new RspStartExport(0, export.getAsyncServersideExport(), export.getPath() + "/" + export.getContentID()).createGObject());
            default:
                SrpcMessage refused = SrpcMessage.createResponse(request, null);
                // Any other method gets an empty response that carries this error; the proxy's
                // finalizeCurrentSequence is expected to return the same code.
                refused.setError(-21012);
                return refused;
            }
        }

        @Override
        public void onError(int errorCode) {
            // A connection error stops the worker loop and the handler.
            shutdown();
        }

        @Override
        public int shutdown() {
            // Cleared before stopHandler so the loop ends on its next poll.
            running = false;
            stopHandler();
            return super.shutdown();
        }
    }

    @Test
    void requestsOfEachFamilyRoundTripThroughClientAndDispatcher() throws Exception {
        MdsHandler handler = new MdsHandler();
        handler.start();
        SRPCDispatcher dispatcher = new SRPCDispatcher();
        // The listener and proxy below reach the dispatcher through getPort, not a fixed number.
        dispatcher.init(0);
        dispatcher.registerListener(new SRPCDispatcherListener() {
            @Override
            public int handleRequest(Socket socket) {
                // Connections that arrive without a header are refused with a nonzero code.
                return -21005;
            }

            @Override
            public int handleRequest(Socket socket, NetworkDispatcherHeader header) {
                try {
                    // The factory lambda returns the same handler for every request, so all
                    // traffic on this socket reaches the lists checked below. Any IOException
                    // while setting up the connection returns a nonzero code.
                    SrpcFactory.getSrpc(new TCPConnectionInfo(socket), request -> handler, header.getServiceID(), null, false);
                    return 0;
                } catch (IOException ex) {
                    return -20100;
                }
            }
        }, MDS_ID);
        MDSProxy proxy = new MDSProxy();
        try {
            assertEquals(0, proxy.init(null, "127.0.0.1", dispatcher.getPort(), MDS_ID));
            assertTrue(proxy.isReady());

            // open content
            assertEquals(0, proxy.openContentForWriting(4711L, "Gate"));
            assertEquals(Long.valueOf(4711L), handler.opened.get(0).getContentID());
            assertEquals("Gate", handler.opened.get(0).getContentName());
            // The proxy asks for exclusive writing mode without being told to.
            assertEquals(Integer.valueOf(MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE), handler.opened.get(0).getAccessMode());

            // write frame
            assertEquals(0, proxy.writeFrame(new ContentFrame(3, 0, T0, T0 + 40, new byte[] { 1, 2, 3 })));
            ReqWriteFrame written = handler.frames.get(0);
            assertEquals(Integer.valueOf(3), written.getMediatype());
            assertEquals(Long.valueOf(T0 + 40), written.getEndTimestamp());
            assertArrayEquals(new byte[] { 1, 2, 3 }, written.getData());

            // alarm instances
            LinkedList<Long[]> alarms = new LinkedList<>();
            alarms.add(new Long[] { 4711L, 5L, 100L, T0, T0 + 500 });
            alarms.add(new Long[] { 4711L, 5L, 101L, T0 + 1000, T0 + 1200 });
            alarms.add(new Long[] { 4711L, 6L, 102L, T0 + 9000, T0 + 9100 });
            assertEquals(0, proxy.writeAlarmInstances(alarms));
            List<List<Long[]>> results = new ArrayList<>();
            // The query window ends at T0+2000, so only the first two of the three written
            // instances should come back.
            assertEquals(0, proxy.getAlarmInstances(4711L, T0, T0 + 2000, results));
            // The proxy puts one result list into results, and it holds exactly the two matching
            // entries.
            assertEquals(2, results.get(0).size());
            assertArrayEquals(new Long[] { 100L, T0, T0 + 500 }, results.get(0).get(0));
            assertArrayEquals(new Long[] { 101L, T0 + 1000, T0 + 1200 }, results.get(0).get(1));

            // export (payload deflated on the wire)
            SrpcMessage request = SrpcMessage.createRequest(Methods.MD_REQ_STARTEXPORT,
                    new ReqStartExport(4711L, true, false, "", T0, T0 + 60_000, 0, "/exports", true, "", 9L, null).createGObject());
            // A nonzero compression byte sends this request compressed, which checks that the
            // server side reads compressed payloads.
            request.setCompression((byte) 1);
            SrpcMessage response = proxy.sendGenericRequest(request, 5000);
            // Matching ids show the response was routed to this request.
            assertEquals(request.getId(), response.getId());
            RspStartExport started = RspStartExport.parseGObject(response.getPayload());
            assertEquals(0, started.getResultCode());
            assertEquals(Long.valueOf(9L), started.getIdExportedSequence());
            assertEquals("/exports/4711", started.getPathExportedSequence());

            // a method the server does not serve is answered with its error
            assertEquals(-21012, proxy.finalizeCurrentSequence());
        } finally {
            // Each component shuts down in finally, so a failed assertion does not leave sockets
            // or the worker thread running.
            proxy.shutdown();
            dispatcher.shutdown();
            handler.shutdown();
        }
    }

    @Test
    void malformedMessagesTakeTheErrorPath() throws Exception {
        // An assertion that fails on the peer thread would not fail the test, so the throwable is
        // kept and checked at the end.
        AtomicReference<Throwable> peerFailure = new AtomicReference<>();
        // Port 0 on the loopback address lets the OS pick a free port, which the proxy reads back
        // through getLocalPort.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try {
                    // first connection: opening works, the answer to the frame is garbage
                    try (Socket socket = server.accept()) {
                        InputStream in = socket.getInputStream();
                        OutputStream out = socket.getOutputStream();
                        // The first thing on a new connection must be a header naming MDS_ID,
                        // followed by the open-content request.
                        assertEquals(MDS_ID, SrpcWireFormat.readHeader(in).getServiceID());
                        SrpcMessage open = SrpcWireFormat.readMessage(in);
                        out.write(SrpcWireFormat.encodeMessage(SrpcMessage.createResponse(open, new RspOpenContent(0, 0L, 0L).createGObject())));
                        SrpcWireFormat.readMessage(in);
                        // Writes bytes that do not form a valid response, so the proxy's decoding
                        // fails.
                        out.write(new byte[] { 0, 0, 0, 30, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                                22, 23, 24, 25, 26, 27, 28, 29, 30 });
                        out.flush();
                        // End of stream here means the proxy closed the socket after the bad
                        // reply.
                        assertEquals(-1, in.read()); // the proxy dropped the connection
                    }
                    // second connection (the proxy reconnects): a proper answer
                    try (Socket socket = server.accept()) {
                        InputStream in = socket.getInputStream();
                        SrpcWireFormat.readHeader(in);
                        // On the new connection the first message after the header is the frame
                        // write, so content is not reopened.
                        SrpcMessage write = SrpcWireFormat.readMessage(in);
                        socket.getOutputStream().write(SrpcWireFormat.encodeMessage(SrpcMessage.createResponse(write, null)));
                        // The proxy's shutdown in the main thread closes this connection.
                        assertEquals(-1, in.read());
                    }
                } catch (Throwable ex) {
                    peerFailure.set(ex);
                }
            }, "MalformedPeer");
            peer.setDaemon(true);
            peer.start();

            MDSProxy proxy = new MDSProxy();
            try {
                assertEquals(0, proxy.init(null, "127.0.0.1", server.getLocalPort(), MDS_ID));
                assertEquals(0, proxy.openContentForWriting(4711L, "Gate"));
                ContentFrame frame = new ContentFrame(3, 0, T0, T0, new byte[] { 1 });
                // The bad reply comes back as ERR_MD_REQ_FAILED, and isReady then reports false.
                assertEquals(MDConstantsIntf.ERR_MD_REQ_FAILED, proxy.writeFrame(frame));
                assertFalse(proxy.isReady());
                // The next call reconnects, and the peer's second accept serves it.
                assertEquals(0, proxy.writeFrame(frame));
            } finally {
                proxy.shutdown();
            }
            // The join is bounded, and the isAlive check then shows both peer connections
            // completed.
            peer.join(5000);
            assertFalse(peer.isAlive());
            assertNull(peerFailure.get());
        }

        // a dispatcher drops a connection whose header is not one
        SRPCDispatcher dispatcher = new SRPCDispatcher();
        dispatcher.init(0);
        try (Socket socket = new Socket("127.0.0.1", dispatcher.getPort())) {
            // The timeout turns a dispatcher that kept the socket open into a failure instead of a
            // hang.
            socket.setSoTimeout(5000);
            // An HTTP request line stands in for the header, so the dispatcher must close the
            // connection without replying.
            socket.getOutputStream().write(new byte[] { 'G', 'E', 'T', ' ', '/', ' ', 'H', 'T', 'T', 'P', '/', '1', '.', '1', '\r', '\n' });
            assertEquals(-1, socket.getInputStream().read());
        } finally {
            dispatcher.shutdown();
        }
    }

    @Test
    void requestsReadBackWhatTheyWrite() {
        assertEquals(7L, ((ReqCancelExportDownload) ReqCancelExportDownload.parseGObject(
                new ReqCancelExportDownload(7L).createGObject())).getSequenceID());

        // the alarm instance ID is optional beside a content ID, and both may be missing
        ReqMarkAsAlarmRecording mark = (ReqMarkAsAlarmRecording) ReqMarkAsAlarmRecording.parseGObject(
                new ReqMarkAsAlarmRecording(5L, null, T0, T0 + 1000).createGObject());
        assertEquals(5L, mark.getContentID());
        assertNull(mark.getAlarmInstanceID());
        mark = (ReqMarkAsAlarmRecording) ReqMarkAsAlarmRecording.parseGObject(
                new ReqMarkAsAlarmRecording(null, null, T0, T0 + 1000).createGObject());
        assertNull(mark.getContentID());
        assertEquals(T0 + 1000, mark.getEndTimestamp());
    }
}
