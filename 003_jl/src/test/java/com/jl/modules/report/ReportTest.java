/*
 * Integration tests that seed the database through JdbcTemplate and then call the report endpoints
 * as an admin, checking the JSON that comes back. The seeded data is one device with its IP and
 * alert input, three alerts, two work orders, an account, two online-rate rows and two kWh rows.
 * insertRows runs before each test and clearRows after it, and both start by wiping every alert,
 * work order and online-rate row created inside the FROM–TO window. That wipe keeps rows left by
 * an earlier run from changing the counts. Rows tied to the device are keyed by a serial built
 * from System.nanoTime and are removed by that serial rather than by time.
 */
package com.jl.modules.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.servlet.http.Cookie;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The report pages on rows this test inserts: one device with alerts, work orders, an IP and energy counts, and online
 * rates, all inside a window of days in 2001 that this test owns.
 */
class ReportTest extends JlTestBase {

    /**
     * The window covers three whole days, 3 to 5 February; TO is the last second of the third day,
     * so BETWEEN in clearWindow still matches a row stamped 23:59:59.
     */
    private static final String FROM = "2001-02-03 00:00:00";
    private static final String TO = "2001-02-05 23:59:59";

    @Autowired
    private JdbcTemplate jdbc;

    private Cookie admin;
    /**
     * Last eight digits of nanoTime; it makes the serial, account and order numbers distinct from
     * other rows in the shared tables.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);
    private final String sn = "RP" + suffix;
    private long deviceId;

    @BeforeEach
    void insertRows() throws Exception {
        // Every request below sends this admin cookie.
        admin = adminSession();
        // The window is emptied before inserting, so only this setup's alerts, orders and rates
        // fall inside it.
        clearWindow();
        jdbc.update("INSERT INTO qd_device (serial_number, status, create_time) VALUES (?, 1, NOW())", sn);
        // device_id is generated by the database and read back by the serial just inserted.
        deviceId = jdbc.queryForObject("SELECT device_id FROM qd_device WHERE serial_number = ?", Long.class, sn);
        jdbc.update("INSERT INTO qd_device_ip (device_id, serial_number, ip) VALUES (?, ?, '127.0.0.21')", deviceId, sn);
        // GPRS fault input of the device
        jdbc.update("INSERT INTO qd_device_alert_in (device_id, serial_number, warnno, child_warnno, state, switchs) VALUES (?, ?, '13', '0', 0, '1')", deviceId, sn);
        // This input's id becomes alert_id of the first two alerts and alert_sub_id of both work
        // orders, which ties them to the GPRS input.
        long alertIn = jdbc.queryForObject("SELECT id FROM qd_device_alert_in WHERE serial_number = ?", Long.class, sn);
        String alert = "INSERT INTO qd_alert (device_id, device_sn, alert_id, alert_type, type, status, create_time) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Two alerts of alert_type 1 and type 13 on 4 Feb, with status 1 and 2; the tests expect
        // them grouped as 2 under the gprs.error name.
        jdbc.update(alert, deviceId, sn, alertIn, 1, 13, 1, "2001-02-04 10:00:00");
        jdbc.update(alert, deviceId, sn, alertIn, 1, 13, 2, "2001-02-04 11:00:00");
        // alert_id 0 leaves this alert unlinked from the input; it is alert_type 3, status 3, on 5
        // Feb, and the tests expect it as a separate pie slice of 1.
        jdbc.update(alert, deviceId, sn, 0, 3, 4, 3, "2001-02-05 09:00:00");
        jdbc.update("INSERT INTO qd_account (account, name, status) VALUES (?, ?, 1)", "rep" + suffix, "fixer" + suffix);
        long account = jdbc.queryForObject("SELECT id FROM qd_account WHERE account = ?", Long.class, "rep" + suffix);
        String order = "INSERT INTO qd_work_order (order_no, order_type, device_id, device_sn, alert_sub_id, alert_type, type, status, account_id, create_time) "
                + "VALUES (?, ?, ?, ?, ?, 1, 13, ?, ?, ?)";
        // O1 has order_type 0, status 1 and no account, on 4 Feb; O2 has order_type 1, status 3
        // and the fixer account, on 5 Feb.
        jdbc.update(order, "O1" + suffix, 0, deviceId, sn, alertIn, 1, null, "2001-02-04 12:00:00");
        jdbc.update(order, "O2" + suffix, 1, deviceId, sn, alertIn, 3, account, "2001-02-05 10:00:00");
        // On 3 Feb, type 1 has 9 devices with 7 online and type 2 has 4 with 2 online; these give
        // the dRate 77.78 (7/9) and tRate 50 (2/4) checked later.
        jdbc.update("INSERT INTO qd_online_rate (type, device_count, on_count, create_time) VALUES (1, 9, 7, '2001-02-03 12:00:00'), (2, 4, 2, '2001-02-03 12:00:00')");
        // Two kWh rows for the device: electricity 1.5 + 2.5 = 4.0 and power 10 + 20 = 30, as the
        // energy test expects.
        jdbc.update("INSERT INTO qd_device_kwh (device_id, serial_number, number, electricity, power) VALUES (?, ?, 1, 1.5, 10), (?, ?, 2, 2.5, 20)", deviceId, sn, deviceId, sn);
    }

    @AfterEach
    void clearRows() {
        // Window rows go first; the rest carry no window time and are deleted by this test's
        // serial, with only the serial bound as a parameter.
        clearWindow();
        for (String table : new String[]{"qd_device_ip", "qd_device_alert_in", "qd_device_kwh", "qd_device"}) {
            jdbc.update("DELETE FROM " + table + " WHERE serial_number = ?", sn);
        }
        // The account row is deleted by its suffixed login name.
        jdbc.update("DELETE FROM qd_account WHERE account = ?", "rep" + suffix);
    }

    private void clearWindow() {
        for (String table : new String[]{"qd_alert", "qd_work_order", "qd_online_rate"}) {
            jdbc.update("DELETE FROM " + table + " WHERE create_time BETWEEN ? AND ?", FROM, TO);
        }
    }

    /**
     * The defaults go in first and the key/value pairs are put afterwards, so a "startTime" pair
     * replaces FROM, as the later call in the device-alert test does; keys must be Strings and the
     * arguments must come in pairs.
     */
    private JSONObject window(Object... keyValues) {
        JSONObject body = new JSONObject();
        body.put("startTime", FROM);
        body.put("endTime", TO);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return body;
    }

    /**
     * Both sides are compared as strings, so a numeric value such as 1 matches a field that holds
     * "1"; when nothing matches, the AssertionError lists all rows.
     */
    private static JSONObject find(JSONArray rows, String key, Object value) {
        return rows.stream().map(JSONObject.class::cast).filter(r -> String.valueOf(value).equals(r.getString(key)))
                .findFirst().orElseThrow(() -> new AssertionError(key + "=" + value + " not in " + rows));
    }

    @Test
    void deviceAlertReportShowsTheDevicesAlertsOrdersAndIp() throws Exception {
        JSONObject data = ok(call(postJson("/report/qdAlertReport/getAlertByDeviceId", window("deviceId", String.valueOf(deviceId)), admin))).getJSONObject("data");
        // All three alerts fall in the window: two on 4 Feb and one on 5 Feb.
        assertEquals(3, data.getJSONArray("alertList").size());
        // The status-1 alert is one of the type-13 rows, so its name is the GPRS fault message.
        assertEquals(I18nUtil.getMessage("gprs.error"), find(data.getJSONArray("alertList"), "status", 1).getString("alertName"));
        assertEquals(2, data.getJSONArray("orderList").size());
        assertEquals(I18nUtil.getMessage("gprs.error"), data.getJSONArray("orderList").getJSONObject(0).getString("alertName"));
        // Both type-13 alerts share the gprs.error slice (2), and the unlinked alert_type 3 row
        // has a slice of its own (1).
        assertEquals(2, find(data.getJSONArray("alertPie"), "name", I18nUtil.getMessage("gprs.error")).getIntValue("value"));
        assertEquals(1, find(data.getJSONArray("alertPie"), "alert_type", 3).getIntValue("value"));
        assertEquals(2, find(data.getJSONArray("orderPie"), "name", I18nUtil.getMessage("gprs.error")).getIntValue("value"));
        assertEquals("127.0.0.21", data.getJSONObject("ip").getString("ip"));

        // Moving the start to 5 Feb leaves only the status-3 alert and order O2, so one alert is
        // listed and the order pie holds a single slice of 1.
        JSONObject later = ok(call(postJson("/report/qdAlertReport/getAlertByDeviceId",
                window("deviceId", String.valueOf(deviceId), "startTime", "2001-02-05 00:00:00"), admin))).getJSONObject("data");
        assertEquals(1, later.getJSONArray("alertList").size());
        assertEquals(1, later.getJSONArray("orderPie").getJSONObject(0).getIntValue("value"));
    }

    @Test
    void onlineReportCountsRatesAlertsAndOrdersPerDay() throws Exception {
        JSONObject data = ok(call(postJson("/report/qdDeviceReport/getOnlineData", window(), admin))).getJSONObject("data");
        // One entry is expected per day of the window, in date order, including days with no
        // online-rate row.
        JSONArray days = data.getJSONArray("tableList");
        assertEquals(Arrays.asList("2001-02-03", "2001-02-04", "2001-02-05"),
                days.stream().map(d -> ((JSONObject) d).getString("day")).collect(Collectors.toList()));
        JSONObject first = days.getJSONObject(0);
        assertEquals(9, first.getIntValue("dTotal"));
        // Offline is 9 − 7 = 2; the rate 7/9 is rounded to two decimals, and 2/4 is expected as
        // "50" with no decimals.
        assertEquals(2, first.getIntValue("dOffline"));
        assertEquals("77.78", first.getString("dRate"));
        assertEquals(4, first.getIntValue("tTotal"));
        assertEquals("50", first.getString("tRate"));
        // No alerts were seeded on 3 Feb.
        assertEquals(0, first.getIntValue("aTotal"));
        JSONObject second = days.getJSONObject(1);
        // On 4 Feb there are the two type-13 alerts (status 1 and 2) and order O1.
        assertEquals(2, second.getIntValue("aTotal"));
        assertEquals(1, second.getIntValue("aStatus1"));
        assertEquals(1, second.getIntValue("aStatus2"));
        assertEquals(1, second.getIntValue("oTotal"));
        // 4 Feb has no online-rate row, so its device total is 0.
        assertEquals(0, second.getIntValue("dTotal"));
        JSONObject third = days.getJSONObject(2);
        // On 5 Feb there are the status-3 alert and order O2.
        assertEquals(1, third.getIntValue("aStatus3"));
        assertEquals(1, third.getIntValue("oStatus3"));
        // Only the 3 Feb type-1 row is expected in the chart, as a single "77.78".
        assertEquals(Collections.singletonList("77.78"), data.getJSONObject("deviceOnlineRateChartData").getJSONArray("onlineRate").toJavaList(String.class));
    }

    @Test
    void energyReportSumsEachDevice() throws Exception {
        // This report takes no window and may list other devices, so the seeded row is found by
        // serial.
        JSONObject data = ok(call(getWith("/report/qdDeviceReport/getKwhReportData", admin))).getJSONObject("reportData");
        JSONObject row = find(data.getJSONArray("tableList"), "serialNumber", sn);
        assertEquals(4.0, row.getDoubleValue("electricity"));
        assertEquals(30.0, row.getDoubleValue("power"));
        // The chart holds at most 10 entries, or fewer when the table is shorter.
        assertEquals(Math.min(10, data.getJSONArray("tableList").size()), data.getJSONArray("chartData").size());
    }

    @Test
    void workOrderReportCountsByStatusDeliveryAlertAndPerson() throws Exception {
        JSONObject data = ok(call(postJson("/report/qdWorkOrderReport/getAllOrderStatistics", window(), admin))).getJSONObject("data");
        JSONArray byStatus = data.getJSONArray("orderPie1");
        // The orders have two distinct statuses, 1 and 3, which give two slices.
        assertEquals(2, byStatus.size());
        assertEquals(I18nUtil.getMessage("undisposed"), find(byStatus, "status", "1").getString("name"));
        assertEquals(I18nUtil.getMessage("export.alert.17"), find(byStatus, "status", "3").getString("name"));
        JSONArray byDelivery = data.getJSONArray("orderPie2");
        // The delivery pie splits the orders by order_type 0 and 1.
        assertEquals(I18nUtil.getMessage("export.work.order.16"), find(byDelivery, "type", "0").getString("name"));
        assertEquals(I18nUtil.getMessage("export.work.order.14"), find(byDelivery, "type", "1").getString("name"));
        JSONObject byAlert = data.getJSONObject("orderLine1");
        assertEquals(Collections.singletonList(I18nUtil.getMessage("gprs.error")), byAlert.getJSONArray("nameList").toJavaList(String.class));
        // Both orders hang off the one GPRS alert name: O1 is counted under status 1 and O2 under
        // status 3.
        assertEquals(Collections.singletonList(1), byAlert.getJSONArray("status1List").toJavaList(Integer.class));
        assertEquals(Collections.singletonList(1), byAlert.getJSONArray("status3List").toJavaList(Integer.class));
        // The order of names is unspecified, so sets are compared; the unassigned O1 is expected
        // under the report.order.5 label.
        assertEquals(new HashSet<>(Arrays.asList(I18nUtil.getMessage("report.order.5"), "fixer" + suffix)),
                new HashSet<>(data.getJSONObject("orderLine2").getJSONArray("nameList").toJavaList(String.class)));
    }

    @Test
    void reportTreeAndListsComeFromTheReportTable() throws Exception {
        // The tree comes from the report table, which this test does not seed, so the expected
        // names rest on that table's existing rows.
        JSONArray tree = ok(call(getWith("/sys/report/treeList", admin))).getJSONArray("list");
        assertEquals(1, tree.size());
        JSONObject root = tree.getJSONObject(0);
        assertEquals(I18nUtil.getMessage("report.3"), root.getString("reportName"));
        assertEquals(true, root.getBoolean("spread"));
        assertEquals(Arrays.asList(I18nUtil.getMessage("report.4"), I18nUtil.getMessage("report.5"), I18nUtil.getMessage("report.6")),
                root.getJSONArray("children").stream().map(c -> ((JSONObject) c).getString("reportName")).collect(Collectors.toList()));

        // Reports of type 2 under parent 3 are expected in this order.
        JSONArray alertReports = ok(call(getWith("/sys/report/list?page=1&limit=10&parentId=3&type=2", admin))).getJSONObject("page").getJSONArray("list");
        assertEquals(Arrays.asList(I18nUtil.getMessage("report.7"), I18nUtil.getMessage("report.8")),
                alertReports.stream().map(c -> ((JSONObject) c).getString("reportName")).collect(Collectors.toList()));
        // Parent 1 is expected to hold 6 type-2 reports.
        assertEquals(6, ok(call(getWith("/sys/report/list?page=1&limit=10&parentId=1&type=2", admin))).getJSONObject("page").getIntValue("totalCount"));
    }
}
