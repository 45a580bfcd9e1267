/*
 * Tests of the large screen, EC history charts, online-rate list, workbench and about endpoints,
 * built on helpers from SysDataTestBase such as device, alert, doGet, doPost and pageList. Tests
 * that edit shared rows (large screen 1, about 1) read them first and post the saved copy back at
 * the end; the about test does so in a finally block. Rows these tests insert carry the suffix, so
 * they don't collide with other data.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdEcHistoryEntity;
import com.jl.modules.sys.entity.QdOnlineRateEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdEcHistoryService;
import com.jl.modules.sys.service.QdOnlineRateService;
import com.jl.modules.sys.service.QdWorkOrderService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Large screen, EC history charts, online rate, workbench and about. */
class DashboardTest extends SysDataTestBase {

    @Autowired
    private QdDeviceAcService acService;
    @Autowired
    private QdEcHistoryService ecHistoryService;
    @Autowired
    private QdOnlineRateService onlineRateService;
    @Autowired
    private QdDeviceAlertInService alertInService;
    @Autowired
    private QdWorkOrderService workOrderService;

    @Test
    void theLargeScreenShowsTheDevicesChosenForIt() throws Exception {
        // Screen 1 is saved here so it can be posted back at the end.
        JSONObject before = ok(doGet("/sys/qdLargeScreen/info/1")).getJSONObject("qdLargeScreen");
        QdDeviceEntity one = device("LS1" + suffix, null);
        QdDeviceEntity two = device("LS2" + suffix, null);
        // The trailing 0 is not expected in the result: only the two real ids and their serials
        // are stored, comma-joined in the order sent.
        ok(doPost("/sys/qdLargeScreen/largeScreenDeviceList/1", new Long[]{one.getDeviceId(), two.getDeviceId(), 0L}));
        JSONObject screen = ok(doGet("/sys/qdLargeScreen/info/1")).getJSONObject("qdLargeScreen");
        assertEquals(one.getDeviceId() + "," + two.getDeviceId(), screen.getString("deviceId"));
        assertEquals(one.getSerialNumber() + "," + two.getSerialNumber(), screen.getString("deviceNo"));
        // Exactly one row in the list should be screen 1 with the new device numbers.
        assertEquals(1, pageList(doGet("/sys/qdLargeScreen/list?page=1&limit=10")).stream().map(JSONObject.class::cast)
                .filter(s -> s.getLongValue("id") == 1 && screen.getString("deviceNo").equals(s.getString("deviceNo"))).count());
        ok(doPost("/sys/qdLargeScreen/update", before));
    }

    @Test
    void ecHistoryChartsComeFromTheRedisSnapshotsAndTheStoredReadings() throws Exception {
        QdDeviceEntity device = device("EC" + suffix, null);
        QdDeviceAcEntity ac = new QdDeviceAcEntity();
        ac.setDeviceId(device.getDeviceId());
        ac.setSerialNumber(device.getSerialNumber());
        // AC number 1 with cella 220 and elec 500; the chart below is expected to show these
        // values under the label AC1.
        ac.setAcNo(1);
        ac.setType(0);
        ac.setCella("220");
        ac.setElec("500");
        acService.insert(ac);
        // what the gateway does with an AC frame: a snapshot in Redis at most once a minute
        assertTrue(ecHistoryService.insertDataToRedisList(Collections.singletonList(ac), device, 1));

        // One snapshot gives one date and the single label "AC1".
        JSONObject chart = ok(doGet("/ec/getHistoryData/" + device.getDeviceId() + "/1")).getJSONObject("data");
        assertEquals("[\"AC1\"]", chart.getJSONArray("pnoList").toJSONString());
        assertEquals(1, chart.getJSONArray("dateList").size());
        assertTrue(chart.getJSONArray("elecList").toJSONString().contains("500"), chart.toJSONString());
        assertTrue(chart.getJSONArray("cellList").toJSONString().contains("220"), chart.toJSONString());

        // Two stored readings with voltage 220 and 230 on AC number 1.
        for (String voltage : new String[]{"220", "230"}) {
            QdEcHistoryEntity reading = new QdEcHistoryEntity();
            reading.setDeviceId(device.getDeviceId());
            reading.setSerialNumber(device.getSerialNumber());
            reading.setType(1);
            reading.setPno(1);
            reading.setVoltage(voltage);
            reading.setElectric("500");
            reading.setNowTime(new Date());
            ecHistoryService.insert(reading);
        }
        JSONArray energy = JSON.parseArray(ok(doGet("/ec/queryEnergy/" + device.getDeviceId() + "/1")).getString("data"));
        // The expected energy values are half of each voltage: 220 gives 110.00 and 230 gives
        // 115.00; the data field arrives as a JSON string, hence parseArray.
        assertEquals("[\"110.00\",\"115.00\"]", energy.getJSONObject(0).getJSONArray("data").toJSONString());
        assertEquals("[\"1\"]", ok(doGet("/ec/queryLegend/" + device.getDeviceId() + "/1")).getJSONArray("data").toJSONString());
        assertEquals(1, ok(doGet("/ec/queryTime/" + device.getDeviceId() + "/1")).getJSONArray("data").size());
        // The readings are removed by device id.
        ecHistoryService.delete(new EntityWrapper<QdEcHistoryEntity>().eq("device_id", device.getDeviceId()));
    }

    @Test
    void theOnlineRateListHoldsTheDailyCounts() throws Exception {
        QdOnlineRateEntity day = new QdOnlineRateEntity();
        day.setType(1);
        day.setDeviceCount(9);
        day.setOnCount(7);
        day.setCreateTime(new Date());
        onlineRateService.insert(day); // what DeviceOnlineRateTask writes each night
        // With limit 1 the page count equals totalCount, so page=total holds the last row, which
        // the test expects to be the one just inserted.
        int total = ok(doGet("/sys/qdOnlineRate/list?page=1&limit=1")).getJSONObject("page").getIntValue("totalCount");
        JSONObject last = pageList(doGet("/sys/qdOnlineRate/list?page=" + total + "&limit=1")).getJSONObject(0);
        assertEquals(day.getId(), last.getLong("id"));
        assertEquals(7, last.getIntValue("onCount"));
        onlineRateService.deleteById(day.getId());
    }

    @Test
    void theWorkbenchSummarisesOpenAlertsAndOrders() throws Exception {
        QdDeviceEntity device = device("WB" + suffix, null);
        QdDeviceAlertInEntity door = new QdDeviceAlertInEntity();
        door.setDeviceId(device.getDeviceId());
        door.setSerialNumber(device.getSerialNumber());
        // A door input with warnno 1 and child warnno 1; the alert chart entry for it is expected
        // under the name "Door alarm".
        door.setWarnno("1");
        door.setChildWarnno("1");
        alertInService.insert(door);
        QdAlertEntity alert = alert(device, 1, door.getId(), 1);
        // A work order is created from the new alert, so the workbench has an open order to count.
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));

        JSONObject summary = ok(doGet("/workbench/getSummary")).getJSONObject("summary");
        // The summary is compared with live counts of all status-1 alerts and orders, since other
        // tests' data may exist.
        assertEquals(alertService.selectCount(new EntityWrapper<QdAlertEntity>().eq("status", 1)), summary.getIntValue("alertCount"));
        assertEquals(workOrderService.selectCount(new EntityWrapper<QdWorkOrderEntity>().eq("status", 1)), summary.getIntValue("workCount"));
        // At least the alert created here falls on today.
        assertTrue(summary.getIntValue("todayAlertCount") >= 1);

        JSONArray pie = ok(doGet("/workbench/getPieChart")).getJSONArray("pieData");
        // The first pie slice is expected to equal the number of all devices.
        assertEquals(deviceService.selectCount(null), pie.getJSONObject(0).getIntValue("value"));
        JSONObject doors = ok(doGet("/workbench/getAlertChart")).getJSONArray("alertChartList").stream().map(JSONObject.class::cast)
                .filter(a -> a.getIntValue("alert_type") == 1 && "1".equals(a.getString("warnno"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Door alarm", doors.getString("name"));
        assertTrue(ok(doGet("/workbench/getAlertByLastFive")).getJSONArray("list").stream().map(JSONObject.class::cast)
                .anyMatch(a -> alert.getId().equals(a.getLong("id"))));
    }

    @Test
    void aboutIsUpdatedAndShownOnTheLoginPage() throws Exception {
        JSONObject before = ok(doGet("/sys/qdabout/info/1")).getJSONObject("qdAbout");
        // The clone is edited so that before stays unchanged for the restore in finally.
        JSONObject changed = (JSONObject) before.clone();
        changed.put("shortName", "short" + suffix);
        try {
            ok(doPost("/sys/qdabout/update", changed));
            assertEquals("short" + suffix, ok(doGet("/sys/qdabout/info/1")).getJSONObject("qdAbout").getString("shortName"));
            // This call goes through json(get(...)) rather than the doGet helper.
            JSONObject login = ok(json(get("/sys/qdabout/getLoginPageContent"))).getJSONObject("content");
            assertEquals("short" + suffix, login.getString("shortName"));
        } finally {
            // Runs even when an assertion fails, so row 1 always gets its earlier values back.
            ok(doPost("/sys/qdabout/update", before));
        }
    }
}
