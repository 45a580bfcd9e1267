package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talrator.v5.re.shared.license.LicenseTags;
import de.talrator.v5.shared.EventType;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.recording.CoreServiceStandIn;
import stubs.recording.CoreServiceStandIn.Event;
import stubs.recording.ExportDownloadClient;
import stubs.recording.RecordingExample.ExampleRe;

/** A runtime environment (the example's RECore subclass) against the core service stand-in. */
class RuntimeEnvironmentTest {
    /**
     * The entity id written into the configuration; the core sees it as the source id of events
     * and as the key for location and status.
     */
    private static final long RE_ID = 5000L;

    @TempDir
    static Path dir;
    private static CoreServiceStandIn core;
    private static ExampleRe re;
    private static int daemonPort;

    @BeforeAll
    static void start() throws Exception {
        core = new CoreServiceStandIn(0);
        // A free port is found and its socket closed again, so the runtime environment can bind
        // that port as its daemon port.
        try (ServerSocket probe = new ServerSocket(0)) {
            daemonPort = probe.getLocalPort();
        }
        Path cnf = dir.resolve("re.conf.xml");
        ExampleRe.writeConfiguration(cnf, RE_ID, daemonPort, "127.0.0.1", core.getPort());
        re = new ExampleRe();
        // start returns 0 on success; the other tests depend on it.
        assertEquals(0, re.start(cnf.toString()));
    }

    @AfterAll
    static void stop() {
        re.stop();
        core.close();
    }

    @Test
    void startRegistersReportsStatusAndRunsInTrialWithoutLicence() throws Exception {
        // The location the runtime environment registered carries the daemon port it listens on.
        assertEquals(daemonPort, core.location(RE_ID).getPort());
        // the start event, numbered from a ticket block, and its logging event
        Event started = core.events(EventType.GENERAL_EVENTTYPE_RE_START).get(0);
        assertEquals(RE_ID, started.sourceId);
        assertTrue(started.id >= 1_000_000L);
        assertTrue(core.events(EventType.GENERAL_EVENTTYPE_LOGGING).stream()
                .anyMatch(log -> log.causeId == EventType.GENERAL_EVENTTYPE_RE_START.getType() && log.dataAsString().contains("STARTED")));
        // the status goes to the core through the status agent
        await(() -> Integer.valueOf(1).equals(core.status(RE_ID)));
        // the core has no licence: trial period, every feature on, no module limit
        assertTrue(core.licenceRequests() >= 1);
        assertTrue(re.getLicenseRepository().isFeatureActivated(LicenseTags.AccessControl));
        assertEquals(Long.MAX_VALUE, re.getLicenseRepository().getModuleCount(LicenseTags.CameraChannels));
        assertTrue(core.isTokenIssued(re.getCayugaToken()));
        // Noon in the system time zone, so the instant lies well inside that calendar day whatever
        // the zone's offset.
        long christmas = LocalDate.of(2025, 12, 25).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue(re.getWorkCenterCalendarRepository().get(CoreServiceStandIn.CALENDAR_ID).isHoliday(christmas));
    }

    @Test
    void eventsGoToTheCoreAndSubscribedEventsComeBack() throws Exception {
        // sendApplicationEvent returns 0 once the event is sent. It reaches the core as a trigger
        // event.
        assertEquals(0, re.sendApplicationEvent(RE_ID, "door open".getBytes(StandardCharsets.UTF_8)));
        List<Event> triggers = core.events(EventType.EVENTTYPE_TRIGGER);
        // The last trigger is taken because the list holds every trigger the core has received.
        assertEquals("door open", triggers.get(triggers.size() - 1).dataAsString());
        assertEquals(RE_ID, triggers.get(triggers.size() - 1).sourceId);

        // a licence change (subscribed) makes the runtime environment read the licence again
        int before = core.licenceRequests();
        core.publish(EventType.ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL, CoreServiceStandIn.CORE_ID, null);
        await(() -> core.licenceRequests() == before + 1);
    }

    @Test
    void exportDirectoryIsStreamedToTheClientOnce(@TempDir Path tmp) throws Exception {
        Path export = tmp.resolve("export");
        Files.createDirectories(export.resolve("frames"));
        Files.write(export.resolve("sequence.txt"), "sequence".getBytes(StandardCharsets.UTF_8));
        // 200,000 bytes in a repeating 0 to 255 pattern, so a chunk that is missing, doubled or
        // out of order shows up in the byte comparison.
        byte[] frames = new byte[200_000];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = (byte) i;
        }
        Files.write(export.resolve("frames").resolve("standard.bin"), frames);
        long exportId = 770_001L;

        NativeExportDownloadHandler handler = new NativeExportDownloadHandler(re, exportId, export.toFile(), 1 << 30);
        // The entry list is taken before the download starts; the client needs it to request each
        // file.
        List<ExportDirectoryEntry> files = handler.getDirectoryEntries();
        handler.startExportDownload();
        Path received = tmp.resolve("received");
        ExportDownloadClient.download("127.0.0.1", daemonPort, exportId, files, received);
        // Two entries, sequence.txt and frames/standard.bin: the frames directory is not listed as
        // an entry of its own.
        assertEquals(2, files.size());
        assertArrayEquals(frames, Files.readAllBytes(received.resolve("frames/standard.bin")));
        assertEquals("sequence", Files.readString(received.resolve("sequence.txt")));

        // done: the export is removed and no longer offered
        handler.shutdown();
        assertFalse(Files.exists(export));
        assertThrows(IOException.class, () -> ExportDownloadClient.download("127.0.0.1", daemonPort, exportId, files, tmp.resolve("again")));
    }

    /**
     * Polls every 50 ms for up to 10 s and throws an AssertionError when the time runs out. The
     * condition is checked before the deadline, so a condition that already holds returns at once.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("Condition not met within 10 s");
            }
            Thread.sleep(50);
        }
    }
}
