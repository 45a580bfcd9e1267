/*
 * Stand-in for the media database server (MDS, default port 60006), the host MDSProxy talks to
 * over SRPC (dispatcher service id = the MDS's entity id, default 6). Each connection is a session
 * that opens one content (by id, or by alias with id -1) for reading or writing; in its own store
 * (MdsStore: H2 database and directories in the store directory) it keeps contents and frames,
 * reads the next / previous frame or the frames of a time range, lists the recorded time ranges
 * and keeps alarm instances (the code's AlarmInstances table). After an open it pushes the content
 * status to the client. It exports a time range of a content to a sequence directory, streams an
 * export to a client that connects with protocol 2 and the sequence id (64-byte frame header per
 * file, then the file; the export is removed afterwards) and reads exported sequences back for
 * import. Other requests are answered with -21012.
 *
 * Recording infos: StartTimestamp = start of the first range; per range 8 bytes (start -
 * StartTimestamp) and 8 bytes (end - start), big-endian. Without a range the answer holds only a
 * null StartTimestamp.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *            -Dexec.mainClass=stubs.recording.MdsStandIn -Dexec.args="[port] [storeDir] [entityId]"
 *        (defaults 60006, target/mds-store, 6)
 */
package stubs.recording;

import de.talrator.v5.re.md.shared.MDConstantsIntf;
import de.talrator.v5.re.md.shared.srpc.ContentFrameRequestWrapper;
import de.talrator.v5.re.md.shared.srpc.ReqOpenContent;
import de.talrator.v5.re.md.shared.srpc.ReqWriteFrame;
import de.talrator.v5.re.md.shared.srpc.ReqWriteMultipleFrames;
import de.talrator.v5.re.md.shared.srpc.RspOpenContent;
import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.ExportDirectoryEntry;
import de.talrator.v5.re.shared.ExportNetworkClientProxy;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmInstance;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmScenarioOccurrencies;
import de.talrator.v5.re.shared.srpc.ReqGetImportInfo;
import de.talrator.v5.re.shared.srpc.ReqGetImportPaths;
import de.talrator.v5.re.shared.srpc.ReqGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.ReqReadFrame;
import de.talrator.v5.re.shared.srpc.ReqReadMultipleFrames;
import de.talrator.v5.re.shared.srpc.ReqReadNextFrame;
import de.talrator.v5.re.shared.srpc.ReqReadPreviousFrame;
import de.talrator.v5.re.shared.srpc.ReqStartExport;
import de.talrator.v5.re.shared.srpc.ReqStartExportDownload;
import de.talrator.v5.re.shared.srpc.ReqStatusContent;
import de.talrator.v5.re.shared.srpc.ReqWriteAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspGetAlarmInstance;
import de.talrator.v5.re.shared.srpc.RspGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspGetAlarmScenarioOccurrencies;
import de.talrator.v5.re.shared.srpc.RspGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.RspReadMultipleFrames;
import de.talrator.v5.re.shared.srpc.RspReadNextFrame;
import de.talrator.v5.re.shared.srpc.RspReadPreviousFrame;
import de.talrator.v5.re.shared.srpc.RspStartExport;
import de.talrator.v5.re.shared.srpc.RspStartExportDownload;
import de.talrator.v5.re.shared.srpc.Track;
import de.talrator.v5.re.shared.srpc.TrackContentInfo;
import de.talrator.v5.re.shared.srpc.TrackType;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.SRPCDispatcher;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcClientIntf;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.networking.srpc.SrpcRequestHandlerIntf;
import de.talrator.v5.shared.networking.srpc.SrpcWireFormat;
import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class MdsStandIn implements Closeable {

    public static final long DEFAULT_ENTITY_ID = 6L;
    public static final int ERR_METHOD_NOT_SERVED = -21012;
    public static final int ERR_ALARM_INSTANCE_UNKNOWN = -21030;

    private final long entityId;
    private final MdsStore store;
    private final SRPCDispatcher dispatcher = new SRPCDispatcher();
    private final ExecutorService workers = Executors.newCachedThreadPool(new NamedThreadFactory("MdsStandIn"));

    /**
     * @param port     port to listen on (0: a free one, see {@link #getPort()})
     * @param storeDir directory of the store (created if missing)
     */
    public MdsStandIn(int port, Path storeDir, long entityId) throws Exception {
        this.entityId = entityId;
        this.store = new MdsStore(storeDir);
        dispatcher.init(port);
        dispatcher.registerListener(new SRPCDispatcherListener() {
            @Override
            public int handleRequest(Socket socket) {
                return handleRequest(socket, new NetworkDispatcherHeader(SrpcWireFormat.PROTOCOL_SRPC, entityId));
            }

            @Override
            public int handleRequest(Socket socket, NetworkDispatcherHeader header) {
                Session session = new Session();
                try {
                    session.client.complete(SrpcFactory.getSrpc(new TCPConnectionInfo(socket), request -> session, entityId, null, false));
                    return 0;
                } catch (IOException ex) {
                    return -20100;
                }
            }
        }, entityId);
    }

    public int getPort() {
        return dispatcher.getPort();
    }

    public long getEntityId() {
        return entityId;
    }

    /** One connection: the content it opened and how. */
    private final class Session implements SrpcRequestHandlerIntf {
        final CompletableFuture<SrpcClientIntf> client = new CompletableFuture<>();
        private long contentId = -1L;
        private int accessMode = MDConstantsIntf.MD_NO_ACCESS_MODE_SET;

        @Override
        public void handleRequest(SrpcMessage request, RequestHandlerCallback callback) {
            SrpcMessage response;
            try {
                synchronized (store) {
                    response = answer(request);
                }
            } catch (TalraTorException ex) {
                response = reply(request, null, ex.getErrorCode());
            } catch (Exception ex) {
                response = reply(request, null, MDConstantsIntf.ERR_MD_REQ_FAILED);
            }
            callback.onRequestHandled(request, response);
        }

        private SrpcMessage answer(SrpcMessage request) throws Exception {
            GObject payload = request.getPayload();
            switch (request.getMethod()) {
            case MD_REQ_OPENCONTENT: {
                ReqOpenContent open = (ReqOpenContent) ReqOpenContent.parseGObject(payload);
                if (accessMode != MDConstantsIntf.MD_NO_ACCESS_MODE_SET) {
                    throw new TalraTorException(MDConstantsIntf.ERR_MD_RPC_PROTOCOL, "Content is still opened");
                }
                contentId = store.openContent(open.getContentID(), open.getContentName());
                accessMode = open.getAccessMode();
                pushStatus();
                long[] summary = store.summary(contentId);
                return reply(request, new RspOpenContent(0, summary == null ? 0L : summary[3],
                        summary == null ? 0L : summary[1] - summary[0]).createGObject(), 0);
            }
            case MD_REQ_WRITEFRAME: {
                requireWriting();
                ReqWriteFrame write = (ReqWriteFrame) ReqWriteFrame.parseGObject(payload);
                store.addFrames(contentId, List.of(new ContentFrame(write.getMediatype(), write.getAttributes(),
                        write.getStartTimestamp(), write.getEndTimestamp(), write.getData())));
                return reply(request, null, 0);
            }
            case MD_REQ_WRITEMULTIPLEFRAMES:
                requireWriting();
                store.addFrames(contentId,
                        Arrays.asList(((ContentFrameRequestWrapper) ReqWriteMultipleFrames.parseGObject(payload)).getContentFrames()));
                return reply(request, null, 0);
            case RE_SRPC_REQ_READNEXTFRAME:
            case RE_SRPC_REQ_READPREVIOUSFRAME: {
                requireReading();
                boolean next = request.getMethod() == Methods.RE_SRPC_REQ_READNEXTFRAME;
                ReqReadFrame read = (ReqReadFrame) (next ? ReqReadNextFrame.parseGObject(payload) : ReqReadPreviousFrame.parseGObject(payload));
                ContentFrame frame = store.frame(contentId, read.getMediatype(), read.getTimestamp(), next);
                long[] summary = store.summary(contentId);
                int error = frame == null ? MdsStore.ERR_CONTENT_INVALID : 0;
                Long first = frame == null ? null : summary[0], last = frame == null ? null : summary[1];
                return reply(request, next ? new RspReadNextFrame(error, first, last, frame).createGObject()
                        : new RspReadPreviousFrame(error, first, last, frame).createGObject(), error);
            }
            case RE_SRPC_REQ_READMULTIPLEFRAMES: {
                requireReading();
                ReqReadMultipleFrames read = (ReqReadMultipleFrames) ReqReadMultipleFrames.parseGObject(payload);
                List<ContentFrame> frames = store.frames(contentId, read.getFrom() != null ? read.getFrom() : Long.MIN_VALUE,
                        read.getTill() != null ? read.getTill() : Long.MAX_VALUE, read.getMediatypes(), read.getMaxVolume());
                long[] summary = store.summary(contentId);
                return reply(request, new RspReadMultipleFrames(0, summary == null ? null : summary[0], summary == null ? null : summary[1],
                        frames.toArray(new ContentFrame[0])).createGObject(), 0);
            }
            case RE_SRPC_REQ_GETRECORDINGINFOS: {
                ReqGetRecordingInfos infos = (ReqGetRecordingInfos) ReqGetRecordingInfos.parseGObject(payload);
                List<long[]> ranges = store.recordings(infos.getContentID() != null ? infos.getContentID() : contentId,
                        infos.getStartTimestamp() != null ? infos.getStartTimestamp() : Long.MIN_VALUE,
                        infos.getEndTimestamp() != null ? infos.getEndTimestamp() : Long.MAX_VALUE,
                        infos.getCumulationDistance() != null ? infos.getCumulationDistance() : 0L);
                if (ranges.isEmpty()) {
                    return reply(request, GObject.createList().addChild((Long) null), 0);
                }
                long base = ranges.get(0)[0];
                ByteArrayOutputStream recordings = new ByteArrayOutputStream();
                for (long[] range : ranges) {
                    recordings.write(Basic.int8ToByteArray(range[0] - base));
                    recordings.write(Basic.int8ToByteArray(range[1] - range[0]));
                }
                return reply(request, new RspGetRecordingInfos(base, recordings.toByteArray()).createGObject(), 0);
            }
            case RE_SRPC_REQ_WRITEALARMINSTANCES:
                return reply(request, null, store.alarms().writeAlarmInstances(
                        ((ReqWriteAlarmInstances) ReqWriteAlarmInstances.parseGObject(payload)).getAlarmInstances()));
            case RE_SRPC_REQ_GETALARMINSTANCE: {
                ReqGetAlarmInstance get = (ReqGetAlarmInstance) ReqGetAlarmInstance.parseGObject(payload);
                Long[] instance = store.alarms().getAlarmInstance(get.getAlarmInstanceID(),
                        get.getContentID() != null ? get.getContentID() : contentId);
                return instance == null
                        ? reply(request, new RspGetAlarmInstance(ERR_ALARM_INSTANCE_UNKNOWN, null, null).createGObject(), ERR_ALARM_INSTANCE_UNKNOWN)
                        : reply(request, new RspGetAlarmInstance(0, instance[0], instance[1]).createGObject(), 0);
            }
            case RE_SRPC_REQ_GETALARMINSTANCES: {
                ReqGetAlarmInstances get = (ReqGetAlarmInstances) ReqGetAlarmInstances.parseGObject(payload);
                return reply(request, new RspGetAlarmInstances(0, store.alarms().getAlarmInstances(get.getStartTimestamp(),
                        get.getEndTimestamp(), get.getContentID() != null ? get.getContentID() : contentId)).createGObject(), 0);
            }
            case RE_SRPC_REQ_GETALARMSCENARIOOCCURRENCIES: {
                ReqGetAlarmScenarioOccurrencies get = (ReqGetAlarmScenarioOccurrencies) ReqGetAlarmScenarioOccurrencies.parseGObject(payload);
                return reply(request, new RspGetAlarmScenarioOccurrencies(0, store.alarms().getAlarmScenarioOccurrencies(
                        get.getStartTimestamp(), get.getEndTimestamp(), get.getContentID() != null ? get.getContentID() : contentId))
                        .createGObject(), 0);
            }
            case MD_REQ_STARTEXPORT: {
                Path sequence = store.export(ReqStartExport.parseGObject(payload));
                return reply(request, new RspStartExport(0, Long.valueOf(sequence.getFileName().toString()), sequence.toString())
                        .createGObject(), 0);
            }
            case MD_REQ_STARTEXPORTDOWNLOAD: {
                ReqStartExportDownload download = ReqStartExportDownload.parseGObject(payload);
                Path sequence = store.exportedSequence(download.getSequenceID());
                if (sequence == null) {
                    throw new TalraTorException(MdsStore.ERR_CONTENT_INVALID, "No export [" + download.getSequenceID() + "]");
                }
                List<ExportDirectoryEntry> files = MdsStore.files(sequence);
                offerDownload(download.getSequenceID(), sequence, files);
                return reply(request, new RspStartExportDownload(0, files).createGObject(), 0);
            }
            case MD_REQ_GETIMPORTPATHS:
                return reply(request, store.getImportPaths(ReqGetImportPaths.parseGObject(payload)).createGObject(), 0);
            case MD_REQ_GETIMPORTINFO:
                return reply(request, store.getImportInfo(ReqGetImportInfo.parseGObject(payload)).createGObject(), 0);
            default:
                throw new TalraTorException(ERR_METHOD_NOT_SERVED, request.getMethod().methodName() + " is not served here");
            }
        }

        private void requireWriting() throws TalraTorException {
            if (accessMode != MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE && accessMode != MDConstantsIntf.MD_SHARED_WRITING_MODE
                    && accessMode != MDConstantsIntf.MD_ADDITIONAL_ALARM_WRITING_MODE) {
                throw new TalraTorException(MDConstantsIntf.ERR_MD_RPC_PROTOCOL, "Content not opened for writing");
            }
        }

        private void requireReading() throws TalraTorException {
            if (accessMode != MDConstantsIntf.MD_EXCLUSIVE_READING_MODE && accessMode != MDConstantsIntf.MD_SHARED_READING_MODE) {
                throw new TalraTorException(MDConstantsIntf.ERR_MD_RPC_PROTOCOL, "Content not opened for reading");
            }
        }

        /** Sends the status of the opened content (ahead of the answer to the open); the client does not answer it. */
        private void pushStatus() {
            try {
                long[] summary = store.summary(contentId);
                List<Track> tracks = summary == null ? List.of()
                        : List.of(new Track(TrackType.STANDARD.getNumericType(), summary[0], summary[1], summary[2], summary[3]));
                boolean writing = accessMode >= MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE;
                ReqStatusContent status = new ReqStatusContent(new TrackContentInfo(contentId, store.alias(contentId),
                        writing ? MDConstantsIntf.MD_CONTENT_STANDARD_RECORDING : MDConstantsIntf.MD_CONTENT_NO_RECORDING, tracks));
                client.get(5, TimeUnit.SECONDS).sendAsync(SrpcMessage.createRequest(Methods.SSL_SRPC_REQ_STATUSCONTENT, status.createGObject()));
            } catch (Exception ex) {
                // the status is only a notice
            }
        }
    }

    private static SrpcMessage reply(SrpcMessage request, GObject payload, int error) {
        SrpcMessage response = SrpcMessage.createResponse(request, payload);
        response.setError(error);
        return response;
    }

    /** Streams the export to the client that connects with protocol 2 and the sequence id, then removes it. */
    private void offerDownload(long sequenceId, Path sequence, List<ExportDirectoryEntry> files) {
        dispatcher.registerListener(new SRPCDispatcherListener() {
            @Override
            public int handleRequest(Socket socket) {
                return -21005;
            }

            @Override
            public int handleRequest(Socket socket, NetworkDispatcherHeader header) {
                if (header.getProtocol() != SrpcWireFormat.PROTOCOL_EXPORT_STREAM) {
                    try {
                        socket.close();
                    } catch (IOException ex) {
                        // refused anyway
                    }
                    return -21005;
                }
                workers.execute(() -> stream(socket, sequenceId, sequence, files));
                return 0;
            }
        }, sequenceId);
    }

    private void stream(Socket socket, long sequenceId, Path sequence, List<ExportDirectoryEntry> files) {
        ExportNetworkClientProxy client = null;
        try {
            dispatcher.deregisterListener(sequenceId);
            client = new ExportNetworkClientProxy(socket, sequenceId);
            byte[] buffer = new byte[64 * 1024];
            for (ExportDirectoryEntry file : files) {
                client.writeExportFrameHeader(file.getFileHash(), file.getFileLength());
                try (InputStream in = Files.newInputStream(sequence.resolve(file.getRelativeFilePath()))) {
                    for (int length; (length = in.read(buffer)) > 0;) {
                        client.streamExportFrameDate(buffer, 0, length);
                    }
                }
            }
            store.forgetExport(sequenceId);
            FileUtils.deleteDirectory(sequence.toFile());
        } catch (Exception ex) {
            // the client went away; the export stays for another try
            offerDownload(sequenceId, sequence, files);
        } finally {
            if (client != null) {
                client.shutdown();
            }
        }
    }

    @Override
    public void close() {
        dispatcher.shutdown();
        workers.shutdownNow();
        store.close();
    }

    public static void main(String[] args) throws Exception {
        MdsStandIn mds = new MdsStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 60006,
                Paths.get(args.length > 1 ? args[1] : "target/mds-store"), args.length > 2 ? Long.parseLong(args[2]) : DEFAULT_ENTITY_ID);
        System.out.println("MDS stand-in (entity " + mds.getEntityId() + ") listening on port " + mds.getPort());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            mds.close();
            stopped.countDown();
        }));
        stopped.await();
    }
}
