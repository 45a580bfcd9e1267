/*
 * Seeds two devices with one row each in every device-kind table, then asks each kind's list URL
 * for the first device only and expects exactly that device's row back. Table kinds are filled by
 * plain SQL. The two sensor kinds get one-element lists in Redis, keyed by serial number. The
 * qd_device_ip kind gets no row here. Every failing kind is collected with its response and
 * reported in one assertion, so one broken kind does not hide the others.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** The per-device-kind lists of the device detail page: each shows the rows its table holds for the device asked. */
class DeviceKindListTest extends SysDataTestBase {

    /** table (or "redis" for readings the gateway keeps in Redis only), extra column (or null), list URL */
    private static final String[][] KINDS = {
            {"qd_device_fan", "setno", "/sys/qddevicefan/list"},
            {"qd_device_door", "setno", "/sys/qddevicedoor/list"},
            {"qd_device_out", "pno", "/sys/qddeviceout/list"},
            {"qd_device_out_set", "pno", "/sys/qddeviceoutset/list"},
            {"qd_device_ac", "ac_no", "/sys/qddeviceac/list"},
            {"qd_device_air", "number", "/sys/qdDeviceAir/list"},
            {"qd_device_dehumidify", null, "/sys/qdDeviceDehumidify/list"},
            {"qd_device_circuit_breaker", "no", "/sys/qdDeviceCircuitBreaker/list"},
            {"qd_device_zch", "number", "/sys/qddevicezch/list"},
            {"qd_device_water_pump", "pno", "/sys/qdDeviceWaterPump/list"},
            {"qd_device_meter", "number", "/sys/qdDeviceMeter/list"},
            {"qd_device_meter_two", "number", "/sys/qdDeviceMeterTwo/list"},
            {"qd_device_meter_three", "number", "/sys/qdDeviceMeterThree/list"},
            {"qd_device_kwh", "number", "/sys/qdDeviceKwh/list"},
            {"qd_device_solar_energy", "number", "/sys/qdDeviceSolarEnergy/list"},
            {"qd_device_solar_energy_two", null, "/sys/qdDeviceSolarEnergyTwo/list"},
            {"qd_device_solar_energy_three", null, "/sys/qdDeviceSolarEnergyThree/list"},
            {"qd_device_ups", "number", "/sys/qdDeviceUps/list"},
            {"qd_device_ups_two", "number", "/sys/qdDeviceUpsTwo/list"},
            {"qd_device_electric", "number", "/sys/qdDeviceElectric/list"},
            {"qd_device_leakage", "pno", "/sys/qddeviceleakage/list"},
            {"redis", null, "/sys/qdDeviceSensorCurr/list"},
            {"redis", null, "/sys/qdDeviceSensorVol/list"},
            {"qd_device_smoke", null, "/sys/qdDeviceSmoke/list"},
            {"qd_device_soak", null, "/sys/qdDeviceSoak/list"},
            {"qd_device_thunder", null, "/sys/qdDeviceThunder/list"},
            {"qd_device_rain", "number", "/sys/qdDeviceRain/list"},
            {"qd_device_fire", "type", "/sys/qdDeviceFire/list"},
            {"qd_device_hjjc", "type_id", "/sys/qddevicehjjc/list"},
            {"qd_device_ipc", "number", "/sys/qdDeviceIPC/list"},
            {"qd_device_mac", "port", "/sys/qdDeviceMac/list"},
            {"qd_device_rate", "mcu_number", "/sys/qdDeviceRate/list"},
            {"qd_device_ip", null, "/sys/qddeviceip/list"},
    };

    /**
     * Inserts raw rows straight into each kind's table, named by KINDS[i][0] and concatenated into
     * the SQL.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;
    /**
     * Writes the sensor reading lists that the two "redis" kinds read.
     */
    @Autowired
    private RedisUtils redisUtils;

    @Test
    void eachDeviceKindListsTheRowsOfTheDeviceAsked() throws Exception {
        // The second device gives every table a row that the deviceId filter must leave out; a
        // list that ignores the filter returns two rows and fails.
        QdDeviceEntity device = device("KIND" + suffix, null);
        QdDeviceEntity other = device("KINDO" + suffix, null);
        for (String[] kind : KINDS) {
            for (QdDeviceEntity d : new QdDeviceEntity[]{device, other}) {
                if (kind[0].equals("qd_device_ip")) {
                    continue; // device() wrote it
                }
                if (kind[0].equals("redis")) { // sensor readings live in Redis lists only
                    // One reading per device, so the expected count of 1 holds for the Redis kinds
                    // as for the tables.
                    List<?> readings = Collections.singletonList(map("deviceId", d.getDeviceId(), "serialNumber", d.getSerialNumber(), "pno", 1));
                    // The URL picks the key: "/sys/qdDeviceSensorCurr/list" contains "Curr" and
                    // goes to the current list key, while the Vol URL falls to the voltage key.
                    redisUtils.set(kind[2].contains("Curr") ? RedisKeys.getDeviceSensorCurrentListKey(d.getSerialNumber())
                            : RedisKeys.getDeviceSensorVolListKey(d.getSerialNumber()), readings);
                    continue;
                }
                // Builds the insert from the kind row. {"qd_device_out", "pno", ...} gives "INSERT
                // INTO qd_device_out (device_id, serial_number, pno) VALUES (?, ?, 1)", and a null
                // extra column leaves only the two bound values; the extra column always gets the
                // constant 1.
                jdbcTemplate.update("INSERT INTO " + kind[0] + " (device_id, serial_number" + (kind[1] == null ? "" : ", " + kind[1])
                        + ") VALUES (?, ?" + (kind[1] == null ? "" : ", 1") + ")", d.getDeviceId(), d.getSerialNumber());
            }
        }
        // Holds "URL response" for each kind that fails.
        List<String> wrong = new ArrayList<>();
        for (String[] kind : KINDS) {
            JSONObject r = doGet(kind[2] + "?page=1&limit=10&deviceId=" + device.getDeviceId());
            // A non-zero code leaves rows null, which counts as a failure without touching the
            // page object.
            JSONArray rows = r.getIntValue("code") == 0 ? r.getJSONObject("page").getJSONArray("list") : null;
            // A kind fails when the list is missing, its size is anything but 1, or its one row
            // carries another deviceId.
            if (rows == null || rows.size() != 1 || !device.getDeviceId().equals(rows.getJSONObject(0).getLong("deviceId"))) {
                wrong.add(kind[2] + " " + r);
            }
        }
        // Each failure goes on its own line of the message.
        assertTrue(wrong.isEmpty(), String.join("\n", wrong));
    }
}
