/*
 * Exercises MDSProxy sessions against one MdsStandIn server that all tests share. The server is
 * started once on a free port with a temporary store and closed after the last test. Each test
 * connects its own proxy through connect, which also routes every pushed status message into the
 * statuses list. The tests write frames and alarm instances and then read them back, run an
 * export, download it and import it, and check the error codes returned when no server is
 * listening. The call helper sends raw requests and checks the error code of the response, while
 * await polls for effects that happen asynchronously.
 */
package de.talrator.v5.re.md.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.ImportInformation;
import de.talrator.v5.re.shared.srpc.ReqGetImportInfo;
import de.talrator.v5.re.shared.srpc.ReqGetImportPaths;
import de.talrator.v5.re.shared.srpc.ReqGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.ReqReadMultipleFrames;
import de.talrator.v5.re.shared.srpc.ReqStartExport;
import de.talrator.v5.re.shared.srpc.ReqStartExportDownload;
import de.talrator.v5.re.shared.srpc.RspGetAlarmScenarioOccurrencies;
import de.talrator.v5.re.shared.srpc.RspGetImportInfo;
import de.talrator.v5.re.shared.srpc.RspGetImportPaths;
import de.talrator.v5.re.shared.srpc.RspGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.RspStartExport;
import de.talrator.v5.re.shared.srpc.RspStartExportDownload;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.recording.ExportDownloadClient;
import stubs.recording.MdsStandIn;

/** MDSProxy sessions against the MDS stand-in. */
class MdsProxyTest {
    /**
     * Base timestamp in milliseconds. Frames are placed at offsets of 40 ms from it.
     */
    private static final long T0 = 1_700_000_000_000L;

    /**
     * Static, so it is shared by all tests. The server keeps its data there for the whole class.
     */
    @TempDir
    static Path store;
    private static MdsStandIn mds;
    /**
     * Copy-on-write, so the stream in await can iterate over the list while statuses are being
     * added.
     */
    private final List<RequestWrapper> statuses = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 asks for any free port; the tests then use getPort to find it.
        mds = new MdsStandIn(0, store, MdsStandIn.DEFAULT_ENTITY_ID);
    }

    @AfterAll
    static void stop() {
        mds.close();
    }

    private MDSProxy connect() {
        MDSProxy proxy = new MDSProxy();
        // init returns 0 on success. Passing statuses::add as the listener collects every pushed
        // status message.
        assertEquals(0, proxy.init(statuses::add, "127.0.0.1", mds.getPort(), mds.getEntityId()));
        return proxy;
    }

    private static ContentFrame frame(int mediatype, long start) {
        // Each frame covers 40 ms, from start to start + 39, so the next frame at start + 40 does
        // not overlap. The payload names the start time, so reads can be checked by content.
        return new ContentFrame(mediatype, 0, start, start + 39, ("frame@" + start).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(MDSProxy writer, ContentFrame... frames) {
        // The first frame goes through writeFrame and the rest go in one writeMultipleFrames call,
        // so both write paths are exercised. At least one frame must be passed.
        assertEquals(0, writer.writeFrame(frames[0]));
        if (frames.length > 1) {
            assertEquals(0, writer.writeMultipleFrames(Arrays.copyOfRange(frames, 1, frames.length)));
        }
    }

    @Test
    void framesWrittenOnOneSessionAreReadOnAnother() throws Exception {
        String alias = "Gate-" + UUID.randomUUID();
        MDSProxy writer = connect();
        // The random alias keeps this content apart from other runs in the shared store. The
        // reader opens it by the same alias.
        assertEquals(0, writer.openContentForWriting(-1L, alias));
        // Three video frames of media type 0 and one frame of type 0x10, each 40 ms apart.
        write(writer, frame(0, T0), frame(0, T0 + 40), frame(0, T0 + 80), frame(0x10, T0 + 120));
        // The writer is shut down before the reader connects, so the reader can only find the
        // frames through the MDS.
        writer.shutdown();

        MDSProxy reader = connect();
        try {
            assertEquals(0, reader.openContentForReading(-1L, alias));
            // the MDS pushes the status of the opened content
            await(() -> statuses.stream().anyMatch(status -> status.toString().contains("Alias=[" + alias + "],RecordingState=[-1]")));

            List<Object> next = new ArrayList<>();
            // With null filters, the result holds the range start, the range end and the frame
            // after T0.
            assertEquals(0, reader.readNextFrame(null, null, T0, 1, next));
            assertEquals(T0, next.get(0));
            // The range end is the end of the type 0x10 frame that starts at T0 + 120 and ends 39
            // ms later, giving T0 + 159.
            assertEquals(T0 + 159, next.get(1));
            // The next frame after T0 is the one starting at T0 + 40, compared by its payload.
            assertArrayEquals(frame(0, T0 + 40).getData(), ((ContentFrame) next.get(2)).getData());
            List<Object> previous = new ArrayList<>();
            // Stepping back from T0 + 40 lands on the frame at T0.
            assertEquals(0, reader.readPreviousFrame(null, null, T0 + 40, 2, previous));
            assertEquals(T0, ((ContentFrame) previous.get(2)).getStartTimestamp());
            // no video frame after the last one: the end of the content
            assertEquals(-21050, reader.readNextFrame(0, null, T0 + 80, 3, new ArrayList<>()));

            // The media type filter {0} drops the 0x10 frame, so the three video frames inside
            // T0..T0 + 1000 come back. The last one runs from T0 + 80 to T0 + 119.
            ContentFrame[] video = reader.readMultipleFrames(new ReqReadMultipleFrames(new Integer[] { 0 }, 1, T0, T0 + 1000, 0L, 4, -1L));
            assertEquals(3, video.length);
            assertEquals(T0 + 80, video[2].getStartTimestamp());
            assertEquals(T0 + 119, video[2].getEndTimestamp());
        } finally {
            reader.shutdown();
        }
    }

    @Test
    void alarmInstancesAndRecordingInfosAreListed() throws Exception {
        // A content id of its own, different from the other tests, since the store is shared.
        long content = 4711L;
        MDSProxy proxy = connect();
        try {
            assertEquals(0, proxy.openContentForWriting(content, "Dock"));
            // Frames near T0 and a second group 10 s later, so that two recorded ranges form
            // below.
            write(proxy, frame(0, T0), frame(0, T0 + 40), frame(0, T0 + 80), frame(0, T0 + 10_000), frame(0, T0 + 10_040));
            LinkedList<Long[]> alarms = new LinkedList<>();
            // Row layout: content, scenario id, instance id, start, end. Scenario 5 comes back
            // later as the script id of the first block.
            alarms.add(new Long[] { content, 5L, 100L, T0, T0 + 500 });
            alarms.add(new Long[] { content, 5L, 101L, T0 + 1000, T0 + 1200 });
            alarms.add(new Long[] { content, 6L, 102L, T0 + 9000, T0 + 9100 });
            assertEquals(0, proxy.writeAlarmInstances(alarms));

            List<List<Long[]>> instances = new ArrayList<>();
            // The window T0..T0 + 2000 holds instances 100 and 101. Instance 102 at T0 + 9000 lies
            // outside it. Returned rows keep only the instance id, start and end.
            assertEquals(0, proxy.getAlarmInstances(content, T0, T0 + 2000, instances));
            assertEquals(2, instances.get(0).size());
            assertArrayEquals(new Long[] { 101L, T0 + 1000, T0 + 1200 }, instances.get(0).get(1));
            List<Long[]> one = new ArrayList<>();
            assertEquals(0, proxy.getAlarmInstance(content, 102L, one));
            assertArrayEquals(new Long[] { T0 + 9000, T0 + 9100 }, one.get(0));
            // An unknown instance id returns MdsStandIn.ERR_ALARM_INSTANCE_UNKNOWN instead of 0.
            assertEquals(MdsStandIn.ERR_ALARM_INSTANCE_UNKNOWN, proxy.getAlarmInstance(content, 999L, one));
            // one block per alarm scenario: script id, start, then the occurrences
            List<RspGetAlarmScenarioOccurrencies> scenarios = new ArrayList<>();
            assertEquals(0, proxy.getAlarmScenarioOccurrencies(content, T0, T0 + 20_000, scenarios));
            List<byte[]> blocks = scenarios.get(0).getAlarmScenarioOccurencies();
            // Scenario ids 5 and 6 both fall in the 20 s window, which gives two blocks.
            assertEquals(2, blocks.size());
            assertEquals(5L, Basic.byteArrayToInt8(blocks.get(0), 0, 8));
            // A block holds 8 bytes of script id and 8 bytes of start, then 9 bytes per
            // occurrence. Scenario 5 has two occurrences, so 16 + 18 = 34 bytes.
            assertEquals(16 + 2 * 9, blocks.get(0).length);

            // frames less than a second apart form one recorded range
            List<RspGetRecordingInfos> infos = new ArrayList<>();
            assertEquals(0, proxy.getRecordingInformation(new ReqGetRecordingInfos(content, 1000L, null, T0, T0 + 60_000), infos));
            byte[] ranges = infos.get(0).getRecordings();
            assertEquals(T0, infos.get(0).getStartTimestamp());
            // Each range is 16 bytes: an 8-byte offset from the start timestamp and an 8-byte
            // length. The first range has offset 0 and length T0 + 119 − T0 = 119. The second has
            // offset 10000 and length 10079 − 10000 = 79.
            assertEquals(32, ranges.length);
            assertEquals(119L, Basic.byteArrayToInt8(ranges, 8, 8));
            assertEquals(10_000L, Basic.byteArrayToInt8(ranges, 16, 8));
            assertEquals(79L, Basic.byteArrayToInt8(ranges, 24, 8));
        } finally {
            proxy.shutdown();
        }
    }

    @Test
    void exportIsDownloadedOnceAndReadBackForImport(@TempDir Path tmp) throws Exception {
        long content = 4712L;
        MDSProxy proxy = connect();
        try {
            assertEquals(0, proxy.openContentForWriting(content, "Yard"));
            write(proxy, frame(0, T0), frame(0, T0 + 40), frame(0, T0 + 80));
            // The string given here must match the one given to import info below; a different
            // string there gets -21001.
            RspStartExport export = RspStartExport.parseGObject(call(proxy, Methods.MD_REQ_STARTEXPORT,
                    new ReqStartExport(content, true, false, "secret", T0, T0 + 1000, 0, tmp.resolve("exports").toString(), true, "",
                            null, null).createGObject(), 0));
            long sequence = export.getIdExportedSequence();
            RspStartExportDownload download = RspStartExportDownload.parseGObject(
                    call(proxy, Methods.MD_REQ_STARTEXPORTDOWNLOAD, new ReqStartExportDownload(sequence, 1 << 20).createGObject(), 0));
            Path media = tmp.resolve("media");
            // Files are downloaded into media/<sequence>, the folder that the import search below
            // finds.
            ExportDownloadClient.download("127.0.0.1", mds.getPort(), sequence, download.getFileList(), media.resolve(String.valueOf(sequence)));
            // downloaded once: the MDS removes the export
            await(() -> !Files.exists(Paths.get(export.getPathExportedSequence())));
            // A second download request for the same sequence fails with -21050 because the export
            // is gone.
            call(proxy, Methods.MD_REQ_STARTEXPORTDOWNLOAD, new ReqStartExportDownload(sequence, 1 << 20).createGObject(), -21050);

            // import: the downloaded sequence is found and read back
            String path = media.resolve(String.valueOf(sequence)).toAbsolutePath().toString();
            // Searching media returns exactly the one sequence folder, as an absolute path.
            assertEquals(List.of(path), RspGetImportPaths.parseGObject(
                    call(proxy, Methods.MD_REQ_GETIMPORTPATHS, new ReqGetImportPaths(media.toString(), null).createGObject(), 0)).getPaths());
            ImportInformation info = RspGetImportInfo.parseGObject(call(proxy, Methods.MD_REQ_GETIMPORTINFO,
                    new ReqGetImportInfo(path, "secret", null).createGObject(), 0)).getImportInformation().get(0);
            assertEquals(content, info.getContentID());
            assertEquals("Yard", info.getContentAlias());
            // The expected hash is the MD5 of standard.bin written as uppercase hex, as the md5
            // helper builds it.
            assertEquals(md5(Files.readAllBytes(Paths.get(path, "frames", "standard.bin"))), info.getSequenceHash());
            // Each frame takes 28 bytes besides its payload. The payload "frame@" plus a 13-digit
            // start is 19 bytes, so 3 × 47 = 141 bytes.
            assertEquals(3 * (28 + frame(0, T0).getData().length), Files.size(Paths.get(path, "frames", "standard.bin")));
            call(proxy, Methods.MD_REQ_GETIMPORTINFO, new ReqGetImportInfo(path, "wrong", null).createGObject(), -21001);
        } finally {
            proxy.shutdown();
        }
    }

    @Test
    void refusedConnectionTakesTheErrorPath() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket right away yields a port that very likely has no
        // listener.
        try (ServerSocket probe = new ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        MDSProxy proxy = new MDSProxy();
        // init reports the refused connection as -20100, and the proxy does not become ready.
        assertEquals(-20100, proxy.init(null, "127.0.0.1", closedPort, MdsStandIn.DEFAULT_ENTITY_ID));
        assertFalse(proxy.isReady());
        // each request tries to connect again and fails
        assertEquals(MDConstantsIntf.ERR_MD_REQ_FAILED, proxy.openContentForWriting(1L, "Gate"));
        proxy.shutdown();
        // EntMgrProxy reports the same refused port with its own constant.
        assertEquals(EntMgrProxy.ERR_CANNOT_CONNECT, new EntMgrProxy().init("127.0.0.1", closedPort, 2L, 2000L));
    }

    private static GObject call(MDSProxy proxy, Methods method, GObject payload, int expectedError) throws Exception {
        // Sends a raw request with a 10 s timeout and returns the response even when its error is
        // non-zero, so each caller can state the error it expects.
        SrpcMessage response = proxy.sendGenericRequest(SrpcMessage.createRequest(method, payload), 10_000);
        assertEquals(expectedError, response.getError());
        return response.getPayload();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms for up to 10 s, then fails with an AssertionError.
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("Condition not met within 10 s");
            }
            Thread.sleep(50);
        }
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // %02X gives two uppercase hex digits per byte, so an MD5 digest becomes 32
            // characters.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
