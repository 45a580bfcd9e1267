/*
 * Tests the device endpoints. The first test lists devices by region with region name and IP,
 * round-trips info and update, reads statistics, and checks that delete removes the device's
 * alerts, IP rows and Redis key. The second checks that a threshold change is refused with 500 and
 * not saved when the device does not answer. The third reads the three home screens. Expected
 * totals come from the services rather than fixed numbers, so rows other tests leave in the shared
 * database do not break the counts.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Device management (/sys/qddevice): list, info, update, delete, statistics and the large-screen home data. */
class QdDeviceTest extends SysDataTestBase {

    @Autowired
    private RedisUtils redisUtils;

    /**
     * Compares string forms so that Long ids and text match alike. A miss throws an AssertionError
     * that lists the rows searched.
     */
    private static JSONObject find(JSONArray rows, String key, Object value) {
        return rows.stream().map(JSONObject.class::cast).filter(r -> String.valueOf(value).equals(r.getString(key)))
                .findFirst().orElseThrow(() -> new AssertionError(key + "=" + value + " not in " + rows));
    }

    @Test
    void devicesAreListedShownUpdatedCountedAndDeleted() throws Exception {
        String regionName = "devices" + suffix;
        long regionId = region(regionName);
        QdDeviceEntity device = device("DEV" + suffix, regionId);
        // One alert gives the delete something to cascade to.
        alert(device, 1, null, 1);

        JSONArray rows = pageList(doGet("/sys/qddevice/list?page=1&limit=10&regionId=" + regionId));
        assertEquals(1, rows.size());
        assertEquals(device.getSerialNumber(), rows.getJSONObject(0).getString("serialNumber"));
        assertEquals(regionName, rows.getJSONObject(0).getString("regionNameList"));
        assertTrue(rows.getJSONObject(0).getString("ipStr").startsWith("10.4.0."));

        JSONObject info = ok(doGet("/sys/qddevice/info/" + device.getDeviceId())).getJSONObject("qdDevice");
        info.put("address", "moved " + suffix);
        // The whole info object is posted back with only the address changed, then checked both in
        // the database and through info.
        ok(doPost("/sys/qddevice/update", info));
        assertEquals("moved " + suffix, deviceService.selectById(device.getDeviceId()).getAddress());
        assertEquals("moved " + suffix, ok(doGet("/sys/qddevice/info/" + device.getDeviceId())).getJSONObject("qdDevice").getString("address"));

        JSONArray stats = ok(json(post("/sys/qddevice/statistics").cookie(admin))).getJSONArray("data");
        assertEquals(4, stats.size());
        // The first of the four statistics is the total device count.
        assertEquals(deviceService.selectCount(null), stats.getJSONObject(0).getIntValue("value"));
        assertEquals("Total devices", stats.getJSONObject(0).getString("name"));

        ok(doPost("/sys/qddevice/delete", Collections.singletonList(device.getDeviceId())));
        // The device is already deleted here, so it is dropped from madeDevices.
        madeDevices.clear();
        assertTrue(pageList(doGet("/sys/qddevice/list?page=1&limit=10&regionId=" + regionId)).isEmpty());
        // Delete also removes the device's alerts, matched by serial number, its IP rows and its
        // Redis entry.
        assertEquals(0, alertService.selectCount(new EntityWrapper<QdAlertEntity>().eq("device_sn", device.getSerialNumber())));
        assertEquals(0, deviceIpService.selectCount(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", device.getDeviceId())));
        assertFalse(redisUtils.hasKey(RedisKeys.getDeviceKey(device.getSerialNumber())));
    }

    @Test
    void aThresholdChangeGoesToTheDeviceFirstAndIsNotSavedWhenItDoesNotAnswer() throws Exception {
        QdDeviceEntity device = device("THR" + suffix, null);
        JSONObject info = ok(doGet("/sys/qddevice/info/" + device.getDeviceId())).getJSONObject("qdDevice");
        // Setting temperature thresholds makes update send them to the device first; with no
        // answer it returns 500 and tempMax stays null.
        info.put("tempMin", 5.0);
        info.put("tempMax", 45.0);
        JSONObject r = doPost("/sys/qddevice/update", info);
        assertEquals(500, r.getIntValue("code"));
        assertNull(deviceService.selectById(device.getDeviceId()).getTempMax());
    }

    @Test
    void homeScreensCountDevicesAlertsAndOrders() throws Exception {
        QdDeviceEntity device = device("HOME" + suffix, null);
        QdAlertEntity alert = alert(device, 1, null, 1);
        // The order makes orderCount and dayOrderCount at least 1.
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));

        JSONObject one = ok(doGet("/sys/qddevice/getHomeDate")).getJSONObject("data");
        assertEquals(deviceService.selectCount(null), one.getIntValue("deviceCount"));
        // alertEntities holds every alert with status 1, counted across the whole table.
        assertEquals(alertService.selectCount(new EntityWrapper<QdAlertEntity>().eq("status", 1)), one.getJSONArray("alertEntities").size());
        assertEquals(7, one.getJSONArray("dataList").size());
        find(one.getJSONArray("map"), "serial_number", device.getSerialNumber());

        // Status 1 is set so the on-line count, and with it deviceRate, is above zero.
        device.setStatus(1);
        deviceService.updateById(device);
        JSONObject two = ok(doGet("/sys/qddevice/getHomeTwoDate")).getJSONObject("data");
        assertTrue(two.getIntValue("deviceRate") > 0);
        // deviceRate is the on-line share truncated to a whole percent: 3 on out of 8 gives 37.5,
        // then 37.
        assertEquals((int) (two.getDoubleValue("deviceOnCount") / two.getDoubleValue("deviceCount") * 100), two.getIntValue("deviceRate"));
        // The device's one open alert shows as alertNotCount 1.0.
        assertEquals(1.0, find(two.getJSONArray("mapDeviceList"), "name", device.getSerialNumber()).getDoubleValue("alertNotCount"));
        assertTrue(two.getIntValue("orderCount") >= 1);

        JSONObject three = ok(doGet("/sys/qddevice/getHomeThreeDate")).getJSONObject("data");
        JSONObject onMap = find(three.getJSONArray("mapDeviceList"), "deviceId", device.getDeviceId());
        // With its only alert still open, the rate reads "100%".
        assertEquals("100%", onMap.getString("alertNotRate"));
        assertTrue(three.getJSONObject("orderMap").getIntValue("dayOrderCount") >= 1);
    }
}
