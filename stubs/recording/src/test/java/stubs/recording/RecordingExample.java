/*
 * Example of a caller of the recording library (not a stand-in): a minimal runtime environment
 * (ExampleRe, a RECore subclass) that starts against the core service, and an MDSProxy session
 * that writes frames to the MDS and reads them back. It needs a core service and an MDS, e.g. the
 * stand-ins CoreServiceStandIn and MdsStandIn of this package.
 *
 * Run: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.recording.RecordingExample
 *          -Dexec.args="[coreHost corePort mdsHost mdsPort mdsEntityId]"   (defaults 127.0.0.1 60000 127.0.0.1 60006 6)
 */
package stubs.recording;

import de.talrator.v5.re.md.shared.MDSProxy;
import de.talrator.v5.re.shared.AbstractRuntimeEnvironmentSrpcHandler;
import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.RECnfMgr;
import de.talrator.v5.re.shared.RECore;
import de.talrator.v5.re.shared.license.LicenseTags;
import de.talrator.v5.re.shared.srpc.ReqReadMultipleFrames;
import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.net.srpc.ReqNotify;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcClientIntf;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.util.ConfigurationException;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class RecordingExample {

    /** A minimal runtime environment: registers at the core, reports its status and answers the core's requests. */
    public static class ExampleRe extends RECore {
        /** One of the runtime environment types the code looks up in the logical tree. */
        public static final long TYPE = 115L;
        private static final byte[] KEY_FROM_CORE = "example-key".getBytes(StandardCharsets.UTF_8);

        private final Handler handler = new Handler();
        private final List<SrpcClientIntf> connections = new CopyOnWriteArrayList<>();
        private long entityId;

        /** Writes a configuration file for the runtime environment. */
        public static void writeConfiguration(Path file, long entityId, int daemonPort, String coreHost, int corePort) throws IOException {
            Files.write(file, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><TalraTor name=\"example\" version=\"1\">"
                    + "<EntityID>" + entityId + "</EntityID><DaemonPort>" + daemonPort + "</DaemonPort>"
                    + "<EntMgrHost>" + coreHost + "</EntMgrHost><EntMgrPort>" + corePort + "</EntMgrPort>"
                    + "<ServerAddress>127.0.0.1</ServerAddress></TalraTor>").getBytes(StandardCharsets.UTF_8));
        }

        /** @return 0, or the error of the step that failed */
        public int start(String cnfFile) throws ConfigurationException {
            RECnfMgr cnf = new RECnfMgr();
            int error = cnf.init(cnfFile, 60008);
            if (error != 0) {
                return error;
            }
            entityId = cnf.getEntityID();
            handler.start();
            if ((error = init(cnf, null, "example", KEY_FROM_CORE, TYPE)) != 0 || (error = registerEntity()) != 0) {
                return error;
            }
            lifeCycleEventEngine.sendStartupEvent(false);
            subscribeForEvents(List.of(EventType.ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL.getType(),
                    EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()));
            return setEntityStatus(entityId, 1);
        }

        public void stop() {
            if (lifeCycleEventEngine != null) {
                lifeCycleEventEngine.sendStopEvent();
            }
            if (coreServiceWrapper != null) {
                deregisterEntity(entityId);
            }
            shutdown();
            connections.forEach(SrpcClientIntf::shutdown);
            handler.shutdown();
        }

        public long getEntityId() {
            return entityId;
        }

        /** Also called by the core connection's watchdog on every new connection, the first time while init still runs. */
        @Override
        public int registerEntity() {
            if (coreServiceWrapper == null) {
                return -20062;
            }
            try {
                registerToSRPCDispatcher(this, entityId);
                return registerEntity(entityId, TYPE, getRECnfMgr().getServerAddress(), getRECnfMgr().getDaemonPort(), getTicket());
            } catch (ConfigurationException ex) {
                return -21002;
            }
        }

        @Override
        public boolean isShutdown() {
            return isShutdown(RECore.class.getName());
        }

        @Override
        public int handleRequest(Socket socket) {
            try {
                connections.add(SrpcFactory.getSrpc(new TCPConnectionInfo(socket), request -> handler, entityId, null, false));
                return 0;
            } catch (IOException ex) {
                return -20100;
            }
        }

        @Override
        public int startDevice(long agentID, String configuration, long ticket) {
            return setEntityStatus(agentID, 1);
        }

        @Override
        public int stopDevice(long agentID) {
            return setEntityStatus(agentID, 0);
        }

        @Override
        public int notify(ReqNotify request) {
            return notify(request.getEventType(), request.getEntityID(), request.getData());
        }

        @Override
        public void delegateTriggerAction(Long serviceID, Long actionID, Long alarmScriptID, Long alarmInstanceID,
                Long alarmTimerange, byte[] data, long ptzPriority, long ptzPriorityTimeout) {
            System.out.println("Trigger action [" + actionID + "] of service [" + serviceID + "]");
        }

        @Override
        public void run() {
            while (!isShutdown()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }

        /** Answers the requests of the core, one after another. */
        private final class Handler extends AbstractRuntimeEnvironmentSrpcHandler {
            private volatile boolean running = true;

            void start() {
                thread = new Thread(this, "ExampleRe-requests");
                thread.setDaemon(true);
                thread.start();
            }

            @Override
            protected RECore getCore() {
                return ExampleRe.this;
            }

            @Override
            public void run() {
                while (running) {
                    try {
                        SrpcMessage request = getNextReq(200, TimeUnit.MILLISECONDS);
                        if (request == null) {
                            continue;
                        }
                        RequestHandlerCallback callback = getCallback(request.getId());
                        switch (request.getMethod()) {
                        case ENT_FUNCTION_GET_STATUS:
                            execGetStatus(request, callback);
                            break;
                        case ENT_FUNCTION_START_DEVICE:
                            execStartDevice(request, callback);
                            break;
                        case ENT_FUNCTION_STOP_DEVICE:
                            execStopDevice(request, callback);
                            break;
                        case ENT_FUNCTION_NOTIFY:
                            execNotify(request, callback);
                            break;
                        case ENT_FUNCTION_TRIGGER_ACTION:
                            execTriggerAction(request, callback);
                            break;
                        default:
                            SrpcMessage response = SrpcMessage.createResponse(request, null);
                            response.setError(-21012);
                            callback.onRequestHandled(request, response);
                        }
                    } catch (InterruptedException ex) {
                        return;
                    } catch (RuntimeException ex) {
                        logger.warn("Request failed: " + ex);
                    }
                }
            }

            @Override
            public int shutdown() {
                running = false;
                stopHandler();
                return super.shutdown();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        String coreHost = args.length > 1 ? args[0] : "127.0.0.1";
        int corePort = args.length > 1 ? Integer.parseInt(args[1]) : 60000;
        String mdsHost = args.length > 3 ? args[2] : "127.0.0.1";
        int mdsPort = args.length > 3 ? Integer.parseInt(args[3]) : 60006;
        long mdsId = args.length > 4 ? Long.parseLong(args[4]) : MdsStandIn.DEFAULT_ENTITY_ID;

        // the runtime environment: configuration file, free daemon port, start against the core
        Path cnfFile = Files.createTempDirectory("recording-example").resolve("example.conf.xml");
        int daemonPort;
        try (ServerSocket probe = new ServerSocket(0)) {
            daemonPort = probe.getLocalPort();
        }
        ExampleRe.writeConfiguration(cnfFile, 5000L, daemonPort, coreHost, corePort);
        ExampleRe re = new ExampleRe();
        int error = re.start(cnfFile.toString());
        System.out.println("Runtime environment " + re.getEntityId() + " started with error [" + error + "]");
        if (error == 0) {
            // no licence from the core: the trial period, every feature is on
            System.out.println("Feature AccessControl: " + re.getLicenseRepository().isFeatureActivated(LicenseTags.AccessControl));
        }

        // an MDSProxy session: write ten frames, then read them back on a second connection
        long t0 = System.currentTimeMillis();
        MDSProxy writer = new MDSProxy();
        writer.init(status -> System.out.println("Content status: " + status), mdsHost, mdsPort, mdsId);
        System.out.println("Open for writing: " + writer.openContentForWriting(-1L, "example-camera"));
        ContentFrame[] frames = new ContentFrame[10];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new ContentFrame(0, 0, t0 + i * 40L, t0 + i * 40L + 39L, ("frame " + i).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("Write frames: " + writer.writeMultipleFrames(frames));
        writer.shutdown();

        MDSProxy reader = new MDSProxy();
        reader.init(status -> System.out.println("Content status: " + status), mdsHost, mdsPort, mdsId);
        System.out.println("Open for reading: " + reader.openContentForReading(-1L, "example-camera"));
        List<Object> next = new ArrayList<>();
        System.out.println("Read next frame: " + reader.readNextFrame(null, null, t0 - 1, 1, next) + " " + next);
        ContentFrame[] read = reader.readMultipleFrames(new ReqReadMultipleFrames(new Integer[0], 1, t0, t0 + 400L, 0L, 2, -1L));
        for (ContentFrame frame : read) {
            System.out.println("  " + frame.getStartTimestamp() + ": " + new String(frame.getData(), StandardCharsets.UTF_8));
        }
        reader.shutdown();

        re.sendApplicationEvent(re.getEntityId(), ("read " + read.length + " frames").getBytes(StandardCharsets.UTF_8));
        Thread.sleep(500);
        re.stop();
        System.exit(error);
    }
}
