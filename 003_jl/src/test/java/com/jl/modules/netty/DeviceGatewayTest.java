/*
 * Drives the device gateway with DeviceSimulator clients over the Netty port and checks what
 * reaches the database and Redis. The tests cover registration with its device, ip, fan and door
 * rows and the client-id mappings, and frames being ignored until the licence check passes. They
 * also check that one frame of each data kind reaches its table, that some readings only update
 * Redis caches, and that the idle timeout marks a silent device offline. The row helper and the
 * expected table tie each sent frame to the first row that matches the device's serial number.
 */
package com.jl.modules.netty;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.RedisKeys;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import stubs.device.DeviceSimulator;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Devices connect to the gateway, register, report into their tables and Redis, and go offline when silent. */
class DeviceGatewayTest extends DeviceTestBase {

    /**
     * Idle seconds after which the gateway drops a silent device; the offline test waits just
     * under this and then up to five seconds past it.
     */
    @Value("${jldyx.deviceOfflineTime}")
    private int offlineTime;

    /**
     * Takes a table name, optionally followed by a space and an extra SQL condition, so
     * "qd_device_pbx link = 2" becomes select * from qd_device_pbx where serial_number = ? and
     * link = 2 order by id; the condition is pasted into the SQL as written.
     */
    private Map<String, Object> row(String tableAndCondition, DeviceSimulator device) {
        String[] parts = tableAndCondition.split(" ", 2);
        List<Map<String, Object>> rows = jdbc.queryForList("select * from " + parts[0] + " where serial_number = ?"
                + (parts.length > 1 ? " and " + parts[1] : "") + " order by id", device.getSerialNumber());
        // Fails and names the table and condition when nothing matched; otherwise the lowest-id
        // row is returned.
        assertFalse(rows.isEmpty(), "no row in " + tableAndCondition);
        return rows.get(0);
    }

    @Test
    void aDeviceRegistersWithItsRowsAndRedisKeys() throws Exception {
        DeviceSimulator device = device();
        String sn = device.getSerialNumber();
        // device() has already connected and registered the device, so its row exists with status
        // 1; the offline test expects 2 after the idle disconnect.
        Map<String, Object> row = jdbc.queryForMap("select * from qd_device where serial_number = ?", sn);
        assertEquals(1, row.get("status"));
        // The port counts come from the simulator's registration, and the fan and door tables get
        // two rows each.
        assertEquals(4, row.get("ac_out_count"));
        assertEquals(2, row.get("fan_count"));
        assertEquals("127.0.0.1", row("qd_device_ip", device).get("ip"));
        assertEquals(2, count("qd_device_fan", device));
        assertEquals(2, count("qd_device_door", device));

        // Redis maps the serial number to the Netty client id and back, and that id must be a key
        // of a live channel in NettyServer's map.
        String clientId = redisUtils.get(RedisKeys.getClientIdByMacNo(sn));
        assertTrue(NettyServer.getMap().containsKey(clientId));
        assertEquals(sn, redisUtils.get(RedisKeys.getDeviceMacNoByClientId(clientId)));
        // The device itself is cached as JSON under its serial-number key.
        assertEquals(sn, JSON.parseObject(redisUtils.get(RedisKeys.getDeviceKey(sn))).getString("serialNumber"));
    }

    @Test
    void framesAreDroppedWhileTheLicenceCheckSaysExpired() throws Exception {
        // newDevice() gives an unconnected device, so the test connects and registers it itself
        // while the licence check fails.
        DeviceSimulator device = newDevice();
        device.connect("127.0.0.1", nettyPort);
        device.register();
        // A fixed wait, because the assertion is that nothing happened and there is no condition
        // to await.
        Thread.sleep(500);
        assertEquals(0, count("qd_device", device));
        assertNull(redisUtils.get(RedisKeys.getClientIdByMacNo(device.getSerialNumber())));

        // Once the licence check passes, registering again over the same connection creates the
        // device row.
        licenceValid();
        device.register();
        await(() -> count("qd_device", device) == 1);
    }

    @Test
    void dataFramesLandInTheirTables() throws Exception {
        DeviceSimulator d = device();
        d.sendWarnIn(1, 0, 1, 0);
        d.sendWarnOut(1, 1, 0);
        d.sendPower(1, 1, 2200, 5);
        d.sendAc(1, 0, 2300, 3);
        d.sendLink(0b0101);
        // link bitmap, then port 1 and port 2 with their two optical power readings each
        d.sendData("31", "00", "05000000" + "01" + "1234" + "0567" + "02" + "0890" + "0ABC");
        d.sendMac(1, "AA-BB-CC-DD-EE-01", 1);
        d.sendMacIp(2, "AA-BB-CC-DD-EE-02", "127.0.0.22", 1);
        d.sendRate(1, 9600, "127.0.0.5", 5000, 0);
        d.sendHjjcParticulates(10, 25, 50);
        d.sendHjjcGases(400, 12, 5, 3);
        d.sendIpc("AA-BB-CC-DD-EE-03", "127.0.0.33");
        d.sendAir(1, 1, 28, 10, 25, 24, 16, 1);
        d.sendUps(1, 220, 221, 500, 2700, 40, 250, 1);
        d.sendUpsTwo(1, 2200, 2210, 1, 'L');
        d.sendElectric(1, 1, 35, 260);
        d.sendZch(1, 2205, 3, 7, 1);
        d.sendMeter(1, 1, 2201, 450, 12345);
        d.sendMeterTwo(1, 1, 2202, 460, 22345);
        d.sendMeterThree(1, 1, 2203);
        d.sendCircuitBreaker(1, 1, 221, 150, 5000);
        d.sendSolar(1, 1, 125, 1);
        d.sendSolarTwo(1, 0, 126);
        d.sendSolarThree(1, 0, 1270);
        d.sendRain(1, 1, 12, 300);
        d.sendFire(5, 6, 255);
        d.sendDehumidify(1, 1, 655, 70, 60);
        d.sendKwh(1, 1234, 5678);
        d.sendWaterPump(1, 1, 1, 1, 2);
        d.sendOutSet(1, 1);
        d.sendLeakage(1, 30);
        d.sendCurrent(9, 1, 77);

        // Each entry gives the table with an optional condition for row(), the column and the
        // expected value as text. Numeric values are scaled from what was sent: sendPower with
        // 2200 gives cella 220, and sendMeter with 12345 gives electricity 123.45.
        Object[][] expected = {
                {"qd_device_alert_in warnno = '1'", "switchs", "1"},
                {"qd_device_alert_out warnno = '1'", "switchs", "1"},
                {"qd_device_out pno = 1", "cella", "220"},
                {"qd_device_out pno = 9", "elec", "77"},
                {"qd_device_ac", "cella", "230"},
                {"qd_device_pbx link = 2", "link_status", "0"},
                {"qd_device_pbx link = 3", "link_status", "1"},
                {"qd_device_optical_power port = '2' and rs = '1'", "now_value", "0ABC"},
                {"qd_device_mac port = 2", "ip_address", "127.0.0.22"},
                {"qd_device_rate", "ip", "127.0.0.5"},
                {"qd_device_hjjc name = 'PM2.5'", "current_value", "25 (ug/m3)"},
                {"qd_device_hjjc name = 'CO2'", "current_value", "400 (ppm)"},
                {"qd_device_ipc", "ip_address", "127.0.0.33"},
                {"qd_device_air", "cooling_temp", "28"},
                {"qd_device_ups", "battery_voltage", "27"},
                {"qd_device_ups_two", "ups_mode", "L"},
                {"qd_device_electric", "electric", "3.5"},
                {"qd_device_zch", "hit_count", "7"},
                {"qd_device_meter", "electricity", "123.45"},
                {"qd_device_meter_two", "electricity", "223.45"},
                {"qd_device_meter_three", "dy_a", "220.3"},
                {"qd_device_circuit_breaker", "elec", "1.5"},
                {"qd_device_solar_energy", "voltage", "12.5"},
                {"qd_device_solar_energy_two", "battery_volt", "12.6"},
                {"qd_device_solar_energy_three", "battery_voltage", "12.7"},
                {"qd_device_rain", "light", "300"},
                {"qd_device_fire number = 2", "value", "6"},
                {"qd_device_dehumidify", "humidity", "65.5"},
                {"qd_device_kwh", "electricity", "56.78"},
                {"qd_device_water_pump", "mode", "2"},
                {"qd_device_out_set", "state", "1"},
                {"qd_device_leakage", "elec", "30"},
        };
        // Waits for the last frame's table and for both output rows (pno 1 from the power frame,
        // pno 9 from the current frame) before checking anything.
        await(() -> count("qd_device_leakage", d) > 0 && count("qd_device_out", d) == 2);
        for (Object[] e : expected) {
            String actual = String.valueOf(row((String) e[0], d).get(e[1]));
            String want = (String) e[2];
            // Purely numeric expectations are compared as doubles within 0.001, so 230 matches
            // 230.0 in the column; text such as "25 (ug/m3)", L or 0ABC fails the pattern and must
            // match exactly.
            if (want.matches("[0-9]+(\\.[0-9]+)?")) {
                assertEquals(Double.parseDouble(want), Double.parseDouble(actual), 0.001, e[0] + " " + e[1]);
            } else {
                assertEquals(want, actual, e[0] + " " + e[1]);
            }
        }
    }

    /**
     * Parses a Redis value holding a JSON array and returns the first element whose field equals
     * value; the comparison uses equals on the parsed object, so an int 1 matches a numeric field
     * but not the string "1".
     */
    private JSONObject cached(String key, String field, Object value) {
        JSONArray list = JSON.parseArray(redisUtils.get(key));
        return list.stream().map(JSONObject.class::cast).filter(o -> value.equals(o.get(field))).findFirst()
                .orElseThrow(() -> new AssertionError(field + "=" + value + " not in " + key + ": " + list));
    }

    @Test
    void readingsKeptInRedisOnlyReachTheCache() throws Exception {
        DeviceSimulator d = device();
        String sn = d.getSerialNumber();
        // -1250 shows up as -12.5 on the cached device, a reading in hundredths, while humidity 40
        // is read back as the string "40".
        d.sendTemp(-1250, 40);
        d.sendDoor(1, 0, 1);
        d.sendSensorVol(1, 1, 230, 0);
        d.sendSensorCurrent(2, 1, 15);
        d.sendCircuitBreakerConfig(3, "0102030405");
        d.sendPower(1, 1, 2200, 5);
        d.sendCurrent(1, 1, 66);
        // Waits for one list key and then sleeps briefly so the power and current frames sent
        // after it are handled too.
        await(() -> redisUtils.hasKey(RedisKeys.getDeviceSensorCurrentListKey(sn)));
        Thread.sleep(300);

        JSONObject cachedDevice = JSON.parseObject(redisUtils.get(RedisKeys.getDeviceKey(sn)));
        assertEquals(-12.5, cachedDevice.getDoubleValue("temp"));
        assertEquals("40", cachedDevice.getString("humidity"));
        assertEquals(1, cached(RedisKeys.getDeviceDoorListKey(sn), "setno", 1).getIntValue("switchs"));
        assertEquals("23.0", cached(RedisKeys.getDeviceSensorVolListKey(sn), "pno", 1).getString("vol"));
        cached(RedisKeys.getDeviceSensorCurrentListKey(sn), "pno", 2);
        // The breaker config for index 3 is stored under the config key with ":3" appended, and
        // its text holds 03 followed by the sent bytes.
        assertTrue(redisUtils.get(RedisKeys.getCircuitBreakerConfigKey(sn) + ":3").contains("030102030405"));
        // a current frame (EC) for an existing output updates its cached reading and keeps its voltage
        JSONObject out = cached(RedisKeys.getDeviceOutListKey(sn), "pno", 1);
        assertEquals("66", out.getString("elec"));
        assertEquals("220.0", out.getString("cella"));
        // The device is still connected after all these frames.
        assertTrue(d.isConnected());
    }

    @Test
    void aSilentDeviceGoesOfflineAfterTheIdleTime() throws Exception {
        DeviceSimulator device = device();
        String sn = device.getSerialNumber();
        // No drop may happen until two seconds before the idle time, and then the drop must come
        // within five more seconds.
        assertFalse(device.awaitDisconnect((offlineTime - 2) * 1000L), "dropped before the idle time");
        assertTrue(device.awaitDisconnect(5000), "still connected after the idle time");
        // After the drop the device row changes to status 2 and the serial-to-client-id key is
        // removed.
        await(() -> jdbc.queryForObject("select status from qd_device where serial_number = ?", Integer.class, sn) == 2);
        assertNull(redisUtils.get(RedisKeys.getClientIdByMacNo(sn)));
    }
}
