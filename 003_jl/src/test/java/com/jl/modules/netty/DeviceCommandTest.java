/*
 * Calls admin API endpoints against a simulated device and checks the exact frames the device
 * receives. The device's reply (acknowledge, refuse through setFail or none at all) decides
 * whether the API answers 0 or 500 and whether the stored value changes. sent() waits for a
 * command type, returns its last frame without the CRC and clears the device's record, so each API
 * call is followed by one sent() call and the next check sees only new frames. The upgrade test
 * also follows the block-by-block file transfer to the final restart.
 */
package com.jl.modules.netty;

import com.alibaba.fastjson.JSONObject;
import io.netty.buffer.ByteBufUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.device.DeviceSimulator;

import javax.servlet.http.Cookie;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Commands of the admin API reach the device, and its acknowledgement decides the answer. */
class DeviceCommandTest extends DeviceTestBase {

    private Cookie admin;

    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    private int get(String url) throws Exception {
        // Only the response code is returned: 0 for success, 500 for failure.
        return call(getWith(url, admin)).getIntValue("code");
    }

    private int post(String url, Object body) throws Exception {
        return call(postJson(url, body, admin)).getIntValue("code");
    }

    /** The command of this type the device received since the last check (hex without CRC). */
    private static String sent(DeviceSimulator device, String type) throws InterruptedException {
        // Waits up to 3 seconds; on failure the message lists every command received.
        assertNotNull(device.awaitCommand(type, 3000), "no " + type + " command; got " + device.getCommands());
        List<String> commands = device.getCommands(type);
        // Clears commands of every type, not just this one, so later checks start from an empty
        // record.
        device.clearCommands();
        String last = commands.get(commands.size() - 1);
        // Drops the last four hex characters, which hold the two CRC bytes.
        return last.substring(0, last.length() - 4);
    }

    private Object column(String table, long id, String column) {
        // Reads one column of the row with this id.
        return jdbc.queryForObject("select " + column + " from " + table + " where id = ?", Object.class, id);
    }

    @Test
    void settingAFanReportsTheDevicesAnswer() throws Exception {
        DeviceSimulator d = device();
        long fan = id("qd_device_fan", d);
        assertEquals(0, get("/sys/qddevicefan/updateSwitch/" + fan + "/1"));
        assertEquals("FEE300070000000201" + "01", sent(d, "E3"));
        // The stored status follows the acknowledged command.
        assertEquals(1, column("qd_device_fan", fan, "status"));

        d.setFail(true);
        // With the device refusing, the frame still goes out, but the API answers 500 and the
        // status stays 1.
        assertEquals(500, get("/sys/qddevicefan/updateSwitch/" + fan + "/3"));
        assertEquals("FEE100070000000201" + "02", sent(d, "E1"));
        assertEquals(1, column("qd_device_fan", fan, "status"));
    }

    @Test
    void openingADoorReportsTheDevicesAnswer() throws Exception {
        DeviceSimulator d = device();
        long door = id("qd_device_door", d);
        assertEquals(0, get("/sys/qddevicedoor/setDoorStatus/" + door + "/1"));
        assertEquals("FE7000070000000201" + "01", sent(d, "70"));
        assertEquals(1, column("qd_device_door", door, "switchs"));

        d.setFail(true);
        assertEquals(500, get("/sys/qddevicedoor/setDoorStatus/" + door + "/2"));
        // Consumed without checking its content, so the next check starts from a clean record.
        sent(d, "70");
        assertEquals(1, column("qd_device_door", door, "switchs"));
    }

    @Test
    void switchingAnOutputReportsTheDevicesAnswerForItsPort() throws Exception {
        DeviceSimulator d = device();
        // The first reading creates an output row for port 3; its frame then carries 03 before the
        // requested status 02.
        d.sendPower(3, 1, 2200, 5);
        await(() -> count("qd_device_out", d) == 1);
        long out = id("qd_device_out", d);
        assertEquals(0, get("/sys/qddeviceout/updateStatus/" + out + "/2"));
        assertEquals("FEE200070000000203" + "02", sent(d, "E2"));
        assertEquals(2, column("qd_device_out", out, "status"));

        d.setFail(true);
        assertEquals(500, get("/sys/qddeviceout/updateStatus/" + out + "/1"));
        sent(d, "E2");
        // No reply at all is also reported as 500; the status keeps the last acknowledged value,
        // 2.
        d.setReply(DeviceSimulator.Reply.NONE);
        assertEquals(500, get("/sys/qddeviceout/updateStatus/" + out + "/1"));
        sent(d, "E2");
        assertEquals(2, column("qd_device_out", out, "status"));
    }

    @Test
    void restartUpgradeAndShieldCommandsReachTheDevice() throws Exception {
        DeviceSimulator d = device();
        // Periodic heartbeats keep the device reporting through the long upgrade and restart
        // sequence.
        d.startHeartbeat(2000);
        long deviceId = id("qd_device", d);
        String sn = d.getSerialNumber();
        assertEquals(0, get("/sys/qddevice/restartDevice/" + deviceId + "/0"));
        assertEquals("FE10000700000000", sent(d, "10"));
        assertEquals(0, get("/sys/qddevice/restartDevice/" + deviceId + "/3"));
        assertEquals("FE13000700000000", sent(d, "13"));
        assertEquals(0, get("/sys/qddevice/updateShield/" + deviceId + "/1"));
        assertEquals("FE40000700000001" + "01", sent(d, "40"));
        // The shield flag is also stored on the device row.
        assertEquals(1, jdbc.queryForObject("select is_shield from qd_device where device_id = ?", Integer.class, deviceId));

        // upgrade: the file goes out in 128-byte blocks, each sent once the device acknowledged the last; then restart
        byte[] image = new byte[200];
        for (int i = 0; i < image.length; i++) {
            // Bytes follow i*7 wrapped to a byte (i = 40 gives 280, stored as 24), so a block sent
            // out of order or twice changes the hex dump.
            image[i] = (byte) (i * 7);
        }
        Path file = Files.createTempFile("upgrade", ".bin");
        try {
            Files.write(file, image);
            // Relative to the working directory, with a leading slash; the endpoint receives the
            // file as a path, not as an upload.
            String url = "/" + Paths.get(System.getProperty("user.dir")).relativize(file);
            assertEquals(0, post("/sys/qddevice/upgrade", map("deviceIds", Arrays.asList(deviceId), "url", url)));
            assertNotNull(d.awaitCommand("13", 10000), "no restart after the upgrade");
            List<String> blocks = d.getCommands("F2");
            // 200 bytes split into 128 and 72 give two data blocks; with the opening and closing
            // frames that makes four F2 frames.
            assertEquals(4, blocks.size(), blocks.toString());
            assertEquals("FEF2000700FFFF00", blocks.get(0).substring(0, 16));
            assertEquals("FEF2000700000000", blocks.get(3).substring(0, 16));
            StringBuilder data = new StringBuilder();
            // Only the two middle frames carry data; each one skips its 16-character header and
            // its 4-character CRC.
            for (String block : blocks.subList(1, 3)) {
                data.append(block, 16, block.length() - 4);
            }
            assertEquals(ByteBufUtil.hexDump(image).toUpperCase(), data.toString());
            // After the upgrade, Redis holds "T" under upgrade_code plus the serial number.
            assertEquals("T", redisUtils.get("upgrade_code" + sn));
            // the progress query reports the finished upgrade per device
            JSONObject progress = call(postJson("/sys/qddevice/selectVersionsType", null, admin).param("deviceIds", "[" + deviceId + "]"));
            assertEquals(1, progress.getJSONArray("data").getJSONObject(0).getIntValue("type"));
            // The upgrade removes the uploaded file; finally deletes it only if a failure left it
            // behind.
            assertFalse(Files.exists(file));
        } finally {
            Files.deleteIfExists(file);
        }
    }

    @Test
    void theOtherSetCommandsReachTheDeviceAndItsAnswerDecides() throws Exception {
        DeviceSimulator d = device();
        d.startHeartbeat(2000);
        String sn = d.getSerialNumber();
        long deviceId = id("qd_device", d);
        // One reading of each kind, so every table that id(...) looks up below has a row for this
        // device.
        d.sendAc(1, 0, 2300, 3);
        d.sendAir(1, 1, 28, 10, 25, 24, 16, 1);
        d.sendDehumidify(1, 1, 655, 70, 60);
        d.sendCircuitBreaker(2, 1, 221, 150, 5000);
        d.sendZch(1, 2205, 3, 7, 1);
        d.sendWaterPump(1, 4, 1, 1, 2);
        d.sendMeterTwo(1, 1, 2202, 460, 22345);
        d.sendKwh(1, 1234, 5678);
        d.sendSolar(1, 1, 125, 1);
        d.sendSolarTwo(1, 0, 126);
        d.sendMac(1, "AA-BB-CC-DD-EE-01", 1);
        d.sendWarnIn(1, 0, 1, 0);
        d.sendWarnOut(1, 1, 0);
        d.sendLink(0b0101);
        await(() -> count("qd_device_pbx", d) > 0);
        // Drops whatever the device received while reporting, so the first sent() below sees only
        // the command it triggers.
        d.clearCommands();

        assertEquals(0, post("/sys/qddeviceac/update", map("id", id("qd_device_ac", d), "serialNumber", sn, "acNo", 1,
                "lower", "180", "upper", "250")));
        assertEquals("FE4200070000000602" + "01" + "0708" + "09C4", sent(d, "42"));
        assertEquals(0, post("/sys/qdDeviceAir/update", map("id", id("qd_device_air", d), "serialNumber", sn, "number", 1,
                "powerStatus", 1, "coolingTemp", "30", "heatingTemp", "10", "currentTemp", "25", "coolingStopTemp", "25",
                "heatingStopTemp", "16", "status", 1)));
        assertEquals("FEA0000700000010" + "01011E0A19191001" + "0000000000000000", sent(d, "A0"));
        assertEquals(0, post("/sys/qdDeviceDehumidify/update", map("id", id("qd_device_dehumidify", d), "serialNumber", sn,
                "status", 1, "mode", 2, "humidity", "60", "startupValue", "75", "stopValue", "55", "startupRealValue", "75",
                "stopRealValue", "55")));
        assertEquals("FEAD000700000008" + "0102" + "0258" + "4B374B37", sent(d, "AD"));
        assertEquals(0, get("/sys/qdDeviceCircuitBreaker/setStatus/" + id("qd_device_circuit_breaker", d) + "/0"));
        assertEquals("FEA8000700000002" + "0200", sent(d, "A8"));
        assertEquals(0, get("/sys/qddevicezch/updateStatusZch/" + id("qd_device_zch", d) + "/2"));
        assertEquals("FEA4000700000002" + "0102", sent(d, "A4"));
        long pump = id("qd_device_water_pump", d);
        assertEquals(0, get("/sys/qdDeviceWaterPump/setWaterPumpStatus/" + pump + "/1"));
        assertEquals("FEE2000700000002" + "0401", sent(d, "E2"));
        assertEquals(0, get("/sys/qdDeviceWaterPump/setWindMachineStatus/" + pump + "/2"));
        assertEquals("FEE1000700010002" + "0402", sent(d, "E1"));
        assertEquals(0, get("/sys/qdDeviceWaterPump/setWaterPumpMode/" + pump + "/1"));
        assertEquals("FEEB000700000002" + "0401", sent(d, "EB"));
        assertEquals(0, post("/sys/qdDeviceMeterTwo/setUpperLower", map("id", id("qd_device_meter_two", d), "serialNumber", sn,
                "voltageOneUpper", "250", "voltageOneLower", "190", "voltageTwoUpper", "250", "voltageTwoLower", "190",
                "voltageThreeUpper", "250", "voltageThreeLower", "190")));
        assertEquals("FE4200070000000E2801" + "076C09C4076C09C4076C09C4", sent(d, "42"));
        assertEquals(0, get("/sys/qdDeviceKwh/resetData/" + deviceId));
        assertEquals("FEB1000700000000", sent(d, "B1"));
        // Resetting also sets the stored electricity to zero.
        assertEquals(0.0, jdbc.queryForObject("select electricity from qd_device_kwh where serial_number = ?", Double.class, sn));
        assertEquals(0, post("/sys/qdDeviceSolarEnergy/setVolConfig", map("id", id("qd_device_solar_energy", d),
                "serialNumber", sn, "lower", "11", "upper", "14.5")));
        assertEquals("FE42000700000006" + "0202" + "006E0091", sent(d, "42"));
        assertEquals(0, post("/sys/qdDeviceSolarEnergyTwo/update", map("id", id("qd_device_solar_energy_two", d),
                "serialNumber", sn, "systemVoltage", "12", "type", 1, "cyVoltage", "13", "chargeLimitVoltage", "15",
                "jhChargeVoltage", "14.6", "tsChargeVoltage", "14.4", "fcChargeVoltage", "13.8", "tsChargeBackVoltage", "13.2",
                "gfBackVoltage", "12.6", "qyAlarmVoltage", "12", "gfVoltage", "11", "chargeLimitCurrent", "10")));
        // Only the start of the frame is checked.
        assertTrue(sent(d, "A9").startsWith("FEA9000700020016" + "0C01" + "0082" + "0096"));
        assertEquals(0, post("/sys/qdDeviceSolarEnergyThree/update", map("serialNumber", sn, "priority", 1,
                "chargeMaxCurrent", "300", "batteryType", 2)));
        // This update identifies the device by serial number alone, with no row id.
        assertEquals("FEA9000700030004" + "01" + "001E" + "02", sent(d, "A9"));

        long ip = id("qd_device_ip", d);
        assertEquals(0, post("/sys/qddeviceip/update", map("id", ip, "serialNumber", sn, "ip", "127.0.0.9",
                "netmask", "255.0.0.0", "broadcast", "127.0.0.1", "port", "8089")));
        assertEquals("FE1700070000000E" + "7F000009" + "FF000000" + "7F000001" + "1F99", sent(d, "17"));
        assertEquals(0, post("/sys/qddeviceip/updateTcpInfo", map("id", ip, "serverIp", "127.0.0.1", "serverPort", "9020")));
        assertEquals("FE16000700000006" + "7F000001" + "233C", sent(d, "16"));
        assertEquals(0, post("/sys/qddeviceip/updateIpv6Info", map("id", ip, "ipv6", "fd00::9", "serverIp", "fd00::1",
                "serverPort", "9020", "ipv6Broadcast", "fd00::ff")));
        assertEquals("FE19000700060032" + "FD000000000000000000000000000009" + "FD000000000000000000000000000001"
                + "FD0000000000000000000000000000FF" + "233C", sent(d, "19"));

        assertEquals(0, get("/sys/qdDeviceMac/searchMac/" + deviceId));
        assertEquals("FE33000700000000", sent(d, "33"));
        assertEquals(0, get("/sys/qdDeviceMac/setMac/" + deviceId + "/1"));
        assertEquals("FE3300070000000C" + "01" + "AABBCCDDEE01" + "00000000" + "01", sent(d, "33"));
        assertEquals(0, get("/sys/qdDeviceIPC/searchIPC/" + deviceId));
        sent(d, "93");
        assertEquals(0, post("/sys/qdDeviceRate/setRate", map("deviceId", deviceId, "selectPortList", "1", "rate", "9600",
                "dataType", "8", "stopType", "1", "checkType", "1", "flowType", "1", "ip", "127.0.0.5", "port", "5000",
                "type", "0")));
        assertEquals("FE60000700000010" + "01" + "00002580" + "08010101" + "7F000005" + "1388" + "00", sent(d, "60"));
        assertEquals(0, post("/sys/qddeviceOpticalPower/update", map("deviceId", deviceId, "serialNumber", sn, "port", "1",
                "rs", "0", "nowValue", "-5", "alarmValueMin", "-30", "alarmValueMax", "-1", "earlyWarningValueMin", "-25",
                "earlyWarningValueMax", "-3")));
        assertTrue(sent(d, "32").startsWith("FE3200070000000A" + "0100"));

        assertEquals(0, get("/sys/qddevicealertin/updateSwitch/" + id("qd_device_alert_in", d) + "/2"));
        assertEquals("FE41000700000003" + "010002", sent(d, "41"));
        // The lowest-id type 1 alarm output of this device.
        long alertOut = jdbc.queryForObject("select min(id) from qd_device_alert_out where serial_number = ? and type = 1",
                Long.class, sn);
        assertEquals(0, get("/sys/qddevicealertout/updateSwitch/" + alertOut + "/2"));
        assertEquals("FE44000700000002" + "0102", sent(d, "44"));
        assertEquals(0, get("/sys/qddevicealertout/updateValueAlertOut/" + alertOut));
        assertEquals("FE45000700000002" + "0102", sent(d, "45"));
        // The link 2 row comes from the link report sent earlier.
        long link2 = jdbc.queryForObject("select id from qd_device_pbx where serial_number = ? and link = 2", Long.class, sn);
        assertEquals(0, get("/sys/qddevicepbx/updateStatus/" + link2 + "/2"));
        assertEquals("FE30000700000002" + "0202", sent(d, "30"));
        // Unused port fields are sent as empty strings; only ports 1 and 3 are selected.
        Map<String, Object> agreement = map("type", "1", "deviceId", String.valueOf(deviceId), "selectPortList", "1,3",
                "port1", "80", "port2", "", "port3High", "", "port3Low", "", "port4High", "", "port4Low", "",
                "port5High", "", "port5Low", "");
        assertEquals(0, post("/sys/qddevicepbxquarantine/setAgreement", agreement));
        assertEquals("FE34000700000012" + "01" + "05" + "0050" + "0000000000000000000000000000", sent(d, "34"));
        assertEquals(0, post("/sys/qddevicepbxquarantine/setQuarantine", map("deviceId", deviceId,
                "data", "010000000F00000000", "inputData", "")));
        assertEquals("FE37000700000009" + "010000000F00000000", sent(d, "37"));
        // the device's own isolation report (model 2, link 3 on) lands in the type 2 link rows
        assertEquals(0, get("/sys/qddevicepbxquarantine/list?deviceId=" + deviceId));
        d.sendQuarantine(2, 0b100);
        String link = "select status from qd_device_pbx_quarantine where serial_number = ? and type = 2 and link = ?";
        // Mask 0b100 sets only link 3, so link 3 must read 2 and link 1 must read 0.
        await(() -> jdbc.queryForObject(link, Integer.class, sn, 3) == 2 && jdbc.queryForObject(link, Integer.class, sn, 1) == 0);

        // a refusal from the device is reported as a failure
        d.setFail(true);
        assertEquals(500, get("/sys/qddevicezch/updateStatusZch/" + id("qd_device_zch", d) + "/1"));
        assertEquals(500, post("/sys/qddeviceip/updateTcpInfo", map("id", ip, "serverIp", "127.0.0.2", "serverPort", "9020")));
        // Refusals fail the request but leave the connection to the device open.
        assertTrue(d.isConnected());
    }
}
