/*
 * Tests the alert endpoints against alerts created directly through services. It covers listing
 * with each device's IP and region, filtering by type and by name, per-device pie and counts,
 * statistics, handling and deletion. doorAlert stores a door input record and an alert pointing to
 * it, and orderOf finds the work order made from an alert. The handling and deletion tests first
 * create the order through saveOrderByAlertId and then check that its status follows the alert.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdWorkOrderService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Alerts (/sys/qdalert): listed with their device's IP and region, filtered, counted, handled and deleted with their orders. */
class QdAlertTest extends SysDataTestBase {

    @Autowired
    private QdDeviceAlertInService alertInService;
    @Autowired
    private QdWorkOrderService workOrderService;

    /**
     * The input record is inserted first so its generated id can be passed to the alert; it
     * carries warnno "1", child "1" and state 1, and the alert uses kind 1.
     */
    private QdAlertEntity doorAlert(QdDeviceEntity device) {
        QdDeviceAlertInEntity door = new QdDeviceAlertInEntity();
        door.setDeviceId(device.getDeviceId());
        door.setSerialNumber(device.getSerialNumber());
        door.setWarnno("1");
        door.setChildWarnno("1");
        door.setState(1);
        alertInService.insert(door);
        return alert(device, 1, door.getId(), 1);
    }

    private QdWorkOrderEntity orderOf(QdAlertEntity alert) {
        // Matches on alert_id and expects a single order per alert.
        return workOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("alert_id", alert.getId()));
    }

    @Test
    void alertsAreListedWithTheirDeviceFilteredByKindAndNameAndCounted() throws Exception {
        String regionName = "alerts" + suffix;
        long regionId = region(regionName);
        QdDeviceEntity device = device("ALR" + suffix, regionId);
        QdAlertEntity door = doorAlert(device);
        // A second alert of kind 4 with no input record.
        QdAlertEntity port = alert(device, 4, null, 1);

        JSONArray rows = pageList(doGet("/sys/qdalert/list?page=1&limit=10&deviceId=" + device.getDeviceId()));
        assertEquals(2, rows.size());
        // The port alert, made second, comes first in the list.
        assertEquals(port.getId(), rows.getJSONObject(0).getLong("id"));
        // Names are resolved from the alert kind: kind 4 reads "Switch port down", and kind 1 with
        // warnno 1 reads "Door alarm".
        assertEquals("Switch port down", rows.getJSONObject(0).getString("alertName"));
        assertEquals("Door alarm", rows.getJSONObject(1).getString("alertName"));
        // The door row carries the region name and a device IP from the join.
        assertEquals(regionName, rows.getJSONObject(1).getString("regionName"));
        assertNotNull(rows.getJSONObject(1).getString("ip"));

        JSONArray switches = pageList(doPost("/sys/qdalert/queryList",
                map("page", 1, "limit", 10, "regionIds", Collections.singletonList(regionId), "alertTypes", Collections.singletonList(3))));
        assertEquals(1, switches.size());
        assertEquals(port.getId(), switches.getJSONObject(0).getLong("id"));
        // Each alertNames entry pairs alert_type with warnno; type 1 and warnno 1 match the door
        // alert only.
        JSONArray doors = pageList(doPost("/sys/qdalert/queryList", map("page", 1, "limit", 10, "regionIds", Collections.singletonList(regionId),
                "alertNames", Collections.singletonList(map("alert_type", 1, "warnno", 1)))));
        assertEquals(1, doors.size());
        assertEquals(door.getId(), doors.getJSONObject(0).getLong("id"));

        JSONArray pie = ok(doGet("/sys/qdalert/getAlertPieByDeviceId/" + device.getDeviceId())).getJSONArray("data");
        // One pie entry for each of the device's two alerts.
        assertEquals(2, pie.size());
        assertEquals(2.0, ok(doGet("/sys/qdalert/getDeviceAlertData/" + device.getDeviceId()))
                .getJSONObject("deviceAlertData").getDoubleValue("deviceOffAlertCount"));
        // status is sent as a form parameter. The door entry is looked up by type and warnno, and
        // orElseThrow fails the test when it is absent.
        JSONArray stats = ok(json(post("/sys/qdalert/statistics").param("status", "1").cookie(admin))).getJSONArray("data");
        JSONObject doorCount = stats.stream().map(JSONObject.class::cast)
                .filter(s -> s.getIntValue("alert_type") == 1 && "1".equals(s.getString("warnno"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Door alarm", doorCount.getString("name"));
    }

    @Test
    void handlingAnAlertClosesItAndItsWorkOrder() throws Exception {
        QdDeviceEntity device = device("HDL" + suffix, null);
        QdAlertEntity alert = doorAlert(device);
        // The order is created before handling so there is one for handling to close.
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));

        // updateStatus takes a list of alert ids.
        ok(doPost("/sys/qdalert/updateStatus", Collections.singletonList(alert.getId())));
        JSONObject handled = ok(doGet("/sys/qdalert/info/" + alert.getId())).getJSONObject("qdAlert");
        // A handled alert has status 3 and a dispose time, and its order gets status 3 and a taken
        // time too.
        assertEquals(3, handled.getIntValue("status"));
        assertNotNull(handled.get("disposeTime"));
        QdWorkOrderEntity order = orderOf(alert);
        assertEquals(3, order.getStatus().intValue());
        assertNotNull(order.getTakenTime());
    }

    @Test
    void deletingAnAlertClosesItsOpenWorkOrder() throws Exception {
        QdDeviceEntity device = device("DEL" + suffix, null);
        QdAlertEntity alert = doorAlert(device);
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));

        ok(doPost("/sys/qdalert/delete", Collections.singletonList(alert.getId())));
        assertNull(ok(doGet("/sys/qdalert/info/" + alert.getId())).get("qdAlert"));
        // The alert row is gone, but its order still exists with status 3.
        assertEquals(3, orderOf(alert).getStatus().intValue());
    }
}
