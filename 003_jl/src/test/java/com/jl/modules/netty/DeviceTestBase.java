package com.jl.modules.netty;

import com.jl.JlTestBase;
import com.jl.common.utils.RedisUtils;
import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import stubs.device.DeviceSimulator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Tests with simulated devices on the gateway: each device gets a fresh serial number and is removed with all its rows
 * and Redis keys after the test.
 */
public abstract class DeviceTestBase extends JlTestBase {

    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected RedisUtils redisUtils;
    @Value("${jldyx.nettyPort}")
    protected int nettyPort;

    private final List<DeviceSimulator> devices = new ArrayList<>();

    /** A simulator with a fresh 14-character serial number, not yet connected; removed after the test. */
    protected DeviceSimulator newDevice() {
        // A 14-character serial: "JT" plus the bound 10^12 zero-padded to 12 digits, e.g. 42 gives
        // "JT000000000042".
        DeviceSimulator device = new DeviceSimulator(String.format("JT%012d", ThreadLocalRandom.current().nextLong(1_000_000_000_000L)));
        devices.add(device);
        return device;
    }

    /** A new device behind the licence check, connected and registered (its row stored). */
    protected DeviceSimulator device() throws Exception {
        licenceValid();
        DeviceSimulator device = newDevice();
        device.connect("127.0.0.1", nettyPort);
        device.register();
        // Registration is stored by the gateway asynchronously, so wait for the row before callers
        // query it.
        await(() -> count("qd_device", device) == 1);
        return device;
    }

    protected int count(String table, DeviceSimulator device) {
        return jdbc.queryForObject("select count(*) from " + table + " where serial_number = ?", Integer.class,
                device.getSerialNumber());
    }

    /** Id of the device's first row in the table. */
    protected long id(String table, DeviceSimulator device) {
        // qd_device keys its rows by device_id, every other table by id.
        String key = "qd_device".equals(table) ? "device_id" : "id";
        // The device needs at least one row here: min over no rows is null and cannot unbox to a
        // long.
        return jdbc.queryForObject("select min(" + key + ") from " + table + " where serial_number = ?", Long.class,
                device.getSerialNumber());
    }

    /**
     * Polls every 50 ms and fails the test once 5 s have passed without the condition holding.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "condition not met within 5 s");
            Thread.sleep(50);
        }
    }

    @AfterEach
    void removeDevices() throws InterruptedException {
        // let the gateway finish its offline handling (status 2, then the link alert) before the rows go
        long end = System.currentTimeMillis() + 3000;
        // The 3 s deadline is shared by all devices, so many devices cannot stretch the wait
        // beyond 3 s.
        for (DeviceSimulator device : devices) {
            device.close();
            while (System.currentTimeMillis() < end && jdbc.queryForObject("select count(*) from qd_device"
                    + " where serial_number = ? and status = 1", Integer.class, device.getSerialNumber()) > 0) {
                Thread.sleep(50);
            }
        }
        // Gives the link alert, written after the status leaves 1, time to land before the rows
        // are deleted.
        Thread.sleep(200);
        // Every table in the current schema with a serial_number column, so new device tables are
        // cleaned without being listed here.
        List<String> tables = jdbc.queryForList("select table_name from information_schema.columns"
                + " where table_schema = database() and column_name = 'serial_number'", String.class);
        for (DeviceSimulator device : devices) {
            String sn = device.getSerialNumber();
            for (String table : tables) {
                jdbc.update("delete from " + table + " where serial_number = ?", sn);
            }
            // These two key by device_sn, so the column lookup above misses them.
            jdbc.update("delete from qd_alert where device_sn = ?", sn);
            jdbc.update("delete from qd_work_order where device_sn = ?", sn);
            redisUtils.keys("*" + sn + "*").forEach(redisUtils::delete);
        }
        devices.clear();
    }
}
