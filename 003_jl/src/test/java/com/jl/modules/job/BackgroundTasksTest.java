/*
 * Runs the scheduled background jobs by calling them directly and checks what they leave in the
 * database and on disk, using the simulated devices, jdbc and await helpers of DeviceTestBase.
 * Each test queues teardown actions in cleanup, and cleanUp runs them after the test, so rows and
 * files made before a failing assertion are still removed. terminal() inserts a terminal and
 * queues deletion of its work orders, alerts and row. alerts() reads offline-alert statuses in id
 * order, so a test can compare a whole history such as [1] becoming [2]. Expected counts come from
 * live queries, so rows left by other tests do not break them.
 */
package com.jl.modules.job;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.DateUtils;
import com.jl.modules.job.task.CameraTask;
import com.jl.modules.job.task.DeleteDeviceTxtLoggerTask;
import com.jl.modules.job.task.DeviceOnlineRateTask;
import com.jl.modules.job.task.TerminalTask;
import com.jl.modules.job.task.TxtLogger2;
import com.jl.modules.netty.DeviceTestBase;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdTerminalService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import stubs.device.DeviceSimulator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The timed background tasks, called directly: online rate, device log files, camera and terminal ping.
 * Ping targets stay on this machine: 127.0.0.1 answers; the loopback broadcast 127.255.255.255 cannot be pinged
 * (ICMP and the TCP echo probe are both refused locally), so it stands for an unreachable host.
 */
class BackgroundTasksTest extends DeviceTestBase {

    private static final String UNREACHABLE = "127.255.255.255";

    @Autowired
    private DeviceOnlineRateTask deviceOnlineRateTask;
    @Autowired
    private DeleteDeviceTxtLoggerTask deleteDeviceTxtLoggerTask;
    @Autowired
    private CameraTask cameraTask;
    @Autowired
    private TerminalTask terminalTask;
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private QdTerminalService qdTerminalService;

    /**
     * Actions added during a test, run in the order they were added; JUnit Jupiter creates a new
     * test instance per test by default, so the list starts empty each time.
     */
    private final List<Runnable> cleanup = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        cleanup.forEach(Runnable::run);
        // Emptied after running, so an action can never run a second time if the instance is
        // reused.
        cleanup.clear();
    }

    private long newestId(String table) {
        // coalesce turns an empty table's null max into 0, so a later "id > before" then matches
        // every row the task writes.
        return jdbc.queryForObject("select coalesce(max(id), 0) from " + table, Long.class);
    }

    private QdTerminalEntity terminal(String ip, String serialNumber, int patrol, int status) {
        QdTerminalEntity t = new QdTerminalEntity();
        // The nanoTime suffix keeps each name distinct across tests and runs.
        t.setName("h8-" + System.nanoTime());
        t.setIpAddress(ip);
        t.setSerialNumber(serialNumber);
        t.setStatus(status);
        t.setPatrol(patrol);
        qdTerminalService.insert(t);
        // Deletes work orders that point at this terminal's type 5 alerts first, then those
        // alerts, then the terminal, so no row is left pointing at a removed one.
        cleanup.add(() -> {
            jdbc.update("delete from qd_work_order where alert_id in (select id from qd_alert where alert_type = 5 and alert_id = ?)", t.getId());
            jdbc.update("delete from qd_alert where alert_type = 5 and alert_id = ?", t.getId());
            jdbc.update("delete from qd_terminal where id = ?", t.getId());
        });
        return t;
    }

    /** Status of the open (1) or closed (2) offline alerts of a camera (type 3) or terminal (type 5). */
    private List<Integer> alerts(int alertType, long alertId) {
        return jdbc.queryForList("select status from qd_alert where alert_type = ? and alert_id = ? order by id",
                Integer.class, alertType, alertId);
    }

    @Test
    void theOnlineRateTaskStoresDeviceAndTerminalCounts() throws Exception {
        device();
        // An offline terminal (status 2) counts toward device_count but not on_count, so the two
        // terminal figures differ.
        terminal(null, null, 0, 2);
        // Snapshot of the highest id before the task runs; rows saveRate writes are then the ones
        // with id > before.
        long before = newestId("qd_online_rate");

        deviceOnlineRateTask.saveRate();

        cleanup.add(() -> jdbc.update("delete from qd_online_rate where id > ?", before));
        // queryForMap requires exactly one matching row, so this also fails if saveRate wrote no
        // type 1 row or more than one.
        Map<String, Object> devices = jdbc.queryForMap("select * from qd_online_rate where id > ? and type = 1", before);
        assertEquals(jdbc.queryForObject("select count(*) from qd_device", Integer.class), devices.get("device_count"));
        assertEquals(jdbc.queryForObject("select count(*) from qd_device where status = 1", Integer.class), devices.get("on_count"));
        Map<String, Object> terminals = jdbc.queryForMap("select * from qd_online_rate where id > ? and type = 2", before);
        assertEquals(jdbc.queryForObject("select count(*) from qd_terminal", Integer.class), terminals.get("device_count"));
        assertEquals(jdbc.queryForObject("select count(*) from qd_terminal where status = 1", Integer.class), terminals.get("on_count"));
    }

    @Test
    void deviceLogLinesAreWrittenReadByEcHistoryAndCleanedWhenOld() throws Exception {
        DeviceSimulator d = device();
        String sn = d.getSerialNumber();
        // One folder per day under the logger root, named by DateUtils.format, with one file per
        // serial number inside it.
        File today = new File(TxtLogger2.rootDirString, DateUtils.format(new Date()));
        File log = new File(today, sn + ".log");
        cleanup.add(() -> {
            log.delete();
            today.delete(); // only if no other device wrote there
        });
        d.sendPower(1, 1, 2200, 5); // first reading: the output is stored, nothing logged
        await(() -> count("qd_device_out", d) == 1);
        for (int i = 1; i <= 2; i++) {
            // Readings 2210/6 and then 2220/7; the history query later returns them as "221.0",
            // "222.0" and "6", "7".
            d.sendPower(1, 1, 2200 + 10 * i, 5 + i);
            // Waits until the logger holds an entry for this serial, so the flush below does not
            // run before the reading has arrived.
            await(() -> TxtLogger2.logMap.containsKey(sn));
            deleteDeviceTxtLoggerTask.addConcurrentLinkedQueue(); // the minute flush
            // An effectively final copy of the loop counter for the lambda; after flush i the file
            // must hold exactly i lines.
            int lines = i;
            await(() -> log.exists() && lines(log) == lines);
        }

        Map<String, Object> query = new HashMap<>();
        query.put("dayTimes", Collections.singletonList(today.getName()));
        query.put("deviceNo", sn);
        query.put("type", "2");
        JSONObject data = call(postJson("/ec/getHistoryTxtData", query, adminSession())).getJSONObject("data");
        assertEquals(2, data.getJSONArray("dateList").size(), data.toJSONString());
        // The first cell series carries the logged power values divided by ten (2210 becomes
        // 221.0), and the first elec series carries the fourth arguments.
        assertEquals(Arrays.asList("221.0", "222.0"), data.getJSONArray("cellList").getJSONObject(0).getJSONArray("data"));
        assertEquals(Arrays.asList("6", "7"), data.getJSONArray("elecList").getJSONObject(0).getJSONArray("data"));

        // A day folder holding one log, backdated 31 days so it falls past the 30-day limit that
        // the deletion task is expected to apply.
        File old = new File(TxtLogger2.rootDirString, "2000-01-01");
        old.mkdirs();
        Files.write(new File(old, sn + ".log").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // setLastModified returns false when the file system refuses the change, so the assertion
        // stops the test instead of letting it check an undated folder.
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)));
        cleanup.add(() -> {
            new File(old, sn + ".log").delete();
            old.delete();
        });

        // Afterwards only the backdated folder may be gone; today's log must still exist.
        deleteDeviceTxtLoggerTask.deleteDeviceLog();

        assertFalse(old.exists(), "a folder older than 30 days is kept");
        assertTrue(log.exists(), "today's log is removed");
    }

    /**
     * Returns -1 on any read failure, such as the file not existing yet, so an await on a line
     * count keeps polling instead of throwing.
     */
    private static int lines(File file) {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).size();
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    void theCameraPingTaskRaisesAndClearsAnOfflineAlert() {
        QdDeviceCameraEntity camera = new QdDeviceCameraEntity();
        camera.setCameraName("h8-" + System.nanoTime());
        // The camera starts at the unreachable address with offline and restart both 0.
        camera.setIp(UNREACHABLE);
        camera.setOffline(0);
        camera.setRestart(0);
        qdDeviceCameraService.insert(camera);
        cleanup.add(() -> {
            jdbc.update("delete from qd_work_order where alert_id in (select id from qd_alert where alert_type = 3 and alert_id = ?)", camera.getId());
            jdbc.update("delete from qd_alert where alert_type = 3 and alert_id = ?", camera.getId());
            jdbc.update("delete from qd_device_camera where id = ?", camera.getId());
        });

        cameraTask.pingCamera();
        // Two failed pings in a row; the single-element list then shows that the second failure
        // does not open another alert.
        cameraTask.pingCamera();
        assertEquals(Collections.singletonList(1), alerts(3, camera.getId()), "one open alert while unreachable");

        // Changed in the table directly, so the next ping reads the reachable address; the same
        // alert row goes from open (1) to closed (2), and no new row is added.
        jdbc.update("update qd_device_camera set ip = '127.0.0.1' where id = ?", camera.getId());
        cameraTask.pingCamera();
        assertEquals(Collections.singletonList(2), alerts(3, camera.getId()));
    }

    @Test
    void theTerminalPingTaskRaisesAndClearsAnOfflineAlert() {
        // Arguments are ip, serial number, patrol and status: both terminals are patrolled and
        // start online.
        QdTerminalEntity terminal = terminal(UNREACHABLE, null, 1, 1);
        // a terminal bound by serial number is only marked offline
        QdTerminalEntity bound = terminal(UNREACHABLE, "JT-TERM-" + System.nanoTime(), 1, 1);

        // One ping marks both terminals offline (status 2); only the terminal without a serial
        // number gets an alert.
        terminalTask.pingTerminalTask();
        assertEquals(2, qdTerminalService.selectById(terminal.getId()).getStatus());
        assertEquals(Collections.singletonList(1), alerts(5, terminal.getId()));
        assertEquals(2, qdTerminalService.selectById(bound.getId()).getStatus());
        assertTrue(alerts(5, bound.getId()).isEmpty());

        jdbc.update("update qd_terminal set ip_address = '127.0.0.1' where id = ?", terminal.getId());
        // Once the address answers, the terminal is back online (1) and its one alert is closed
        // (2).
        terminalTask.pingTerminalTask();
        assertEquals(1, qdTerminalService.selectById(terminal.getId()).getStatus());
        assertEquals(Collections.singletonList(2), alerts(5, terminal.getId()));
    }
}
