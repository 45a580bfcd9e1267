/*
 * Tests work orders built from alerts, both through the saveOrderByAlertId endpoint and through
 * the service's delayed generation. In the delayed case an alert first gets a Redis key, and its
 * order appears only once that key expires. Devices, alerts and accounts come from the
 * SysDataTestBase helpers and are removed after each test. The tests check the list, detail, pie
 * and statistics views and marking orders handled. They also check a rush order that one account
 * can grab, and repair, which is refused while the alert is still open. The delay tests poll or
 * sleep because the order is written after the request has returned.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdWorkOrderService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Work orders (/sys/qdworkorder): made from alerts by hand or when a delay key expires, listed, handled, grabbed and repaired. */
class QdWorkOrderTest extends SysDataTestBase {

    @Autowired
    private QdWorkOrderService workOrderService;
    @Autowired
    private QdDeviceAlertOutService alertOutService;
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Lists one region's orders through queryList, whose JSON body carries paging and a list of
     * region ids; filtering by a region made in this test keeps other tests' orders out.
     */
    private JSONArray ordersIn(long regionId) throws Exception {
        return pageList(doPost("/sys/qdworkorder/queryList", map("page", 1, "limit", 10, "regionIds", Collections.singletonList(regionId))));
    }

    /**
     * Reads the order directly from the database by its alert id and gives null when there is
     * none, which the delay tests use to check that no order was made.
     */
    private QdWorkOrderEntity orderOf(QdAlertEntity alert) {
        return workOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("alert_id", alert.getId()));
    }

    @Test
    void ordersAreMadeFromOpenAlertsListedAndHandled() throws Exception {
        String regionName = "orders" + suffix;
        long regionId = region(regionName);
        QdDeviceEntity device = device("ORD" + suffix, regionId);
        QdAlertEntity alert = alert(device, 4, null, 1);

        // A second request for the same alert is refused with a message, and so is alert id 0,
        // which matches no alert.
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));
        assertEquals("A work order already exists for this alarm", doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()).getString("msg"));
        assertEquals("The alarm does not exist", doGet("/sys/qdworkorder/saveOrderByAlertId/0").getString("msg"));
        // An alert whose status is moved to 2 is refused as already processed and gets no order,
        // which keeps the region's list at one row.
        QdAlertEntity closed = alert(device, 4, null, 1);
        closed.setStatus(2);
        alertService.updateById(closed);
        assertEquals("The alarm is already processed", doGet("/sys/qdworkorder/saveOrderByAlertId/" + closed.getId()).getString("msg"));

        // Only the first alert's order belongs to this region, so exactly one row comes back.
        JSONArray rows = ordersIn(regionId);
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals(device.getSerialNumber(), row.getString("deviceSn"));
        assertEquals(regionName, row.getString("regionName"));
        assertEquals("Switch port down", row.getString("alertName"));
        // A freshly made order has status 1.
        assertEquals(1, ok(doGet("/sys/qdworkorder/info/" + row.getLong("id"))).getJSONObject("qdWorkOrder").getIntValue("status"));
        // The device's pie holds a single slice whose value counts its one order.
        assertEquals(1, ok(doGet("/sys/qdworkorder/getOrderPieByDeviceId/" + device.getDeviceId())).getJSONArray("data")
                .getJSONObject(0).getIntValue("value"));
        // Statistics are posted without a body; the first dataStu value is compared with a count
        // of all orders with status 1 in the database, not only this test's.
        JSONArray stats = ok(json(post("/sys/qdworkorder/statistics").cookie(admin))).getJSONArray("dataStu");
        assertEquals(workOrderService.selectCount(new EntityWrapper<QdWorkOrderEntity>().eq("status", 1)), stats.getJSONObject(0).getIntValue("value"));

        // updateStatus takes a list of order ids; the order then has status 3 with both its finish
        // and taken times set.
        ok(doPost("/sys/qdworkorder/updateStatus", Collections.singletonList(row.getLong("id"))));
        QdWorkOrderEntity handled = orderOf(alert);
        assertEquals(3, handled.getStatus().intValue());
        assertNotNull(handled.getFinishTime());
        assertNotNull(handled.getTakenTime());
    }

    @Test
    void aRushOrderIsGrabbedOnceAndRepairedOnlyAfterItsAlertClears() throws Exception {
        // No region is needed here, because the order is read back through orderOf by its alert.
        QdDeviceEntity device = device("RSH" + suffix, null);
        QdAlertEntity alert = alert(device, 4, null, 1);
        ok(doGet("/sys/qdworkorder/saveOrderByAlertId/" + alert.getId()));
        QdWorkOrderEntity order = orderOf(alert);
        QdAccountEntity account = account("rush" + suffix, "pw");

        // Sending the order as a rush order switches its type to 2.
        ok(doPost("/sys/qdworkorder/sendRushOrder", Collections.singletonList(order.getId())));
        assertEquals(2, orderOf(alert).getOrderType().intValue());
        // The first grab assigns the account to the order; a second grab of the same order number
        // by the same account is refused with code 500.
        ok(doPost("/sys/qdworkorder/collectWorkOrder", map("orderNo", order.getOrderNo(), "accountId", account.getId())));
        assertEquals(account.getId(), orderOf(alert).getAccountId());
        assertEquals(500, doPost("/sys/qdworkorder/collectWorkOrder", map("orderNo", order.getOrderNo(), "accountId", account.getId())).getIntValue("code"));

        // The detail looked up by order number carries the grabbing account's name and the
        // device's address.
        JSONObject detail = ok(doGet("/sys/qdworkorder/queryByOrderNo/" + order.getOrderNo())).getJSONObject("orderDetail");
        assertEquals(account.getName(), detail.getJSONObject("orderInfo").getString("accountName"));
        assertEquals(device.getAddress(), detail.getJSONObject("deviceInfo").getString("address"));

        // Repair is refused while the alert is still at status 1; once the alert's status is set
        // to 2 in the database, repair passes and the order's status becomes 2.
        assertEquals("The alarm has not cleared yet, so the work order cannot be completed",
                doGet("/sys/qdworkorder/repair/" + order.getOrderNo()).getString("msg"));
        alert.setStatus(2);
        alertService.updateById(alert);
        ok(doGet("/sys/qdworkorder/repair/" + order.getOrderNo()));
        assertEquals(2, orderOf(alert).getStatus().intValue());
    }

    /** A dry-contact alert whose input asks for an order after a delay of one second. */
    private QdAlertEntity delayedContactAlert(QdDeviceEntity device) {
        QdDeviceAlertOutEntity contact = new QdDeviceAlertOutEntity();
        contact.setDeviceId(device.getDeviceId());
        contact.setSerialNumber(device.getSerialNumber());
        contact.setType(1);
        contact.setWarnno("3");
        contact.setState(1);
        contact.setGenerateOrder(true);
        contact.setGenerateDelayTime(1);
        contact.setCreateTime(new Date());
        alertOutService.insert(contact);
        // The contact row is inserted first so that its generated id can become the alert's
        // alertId.
        QdAlertEntity alert = alert(device, 2, contact.getId(), 3);
        // what the gateway does when the input reports the alarm
        workOrderService.generateOrder(2, 3, alert);
        // Right after generateOrder the alert's delay key exists in Redis but no order does; the
        // order is due only when the key expires.
        assertTrue(redisUtils.hasKey(RedisKeys.getDelayGenerateOrderKey(alert.getId())));
        assertNull(orderOf(alert));
        return alert;
    }

    @Test
    void anOrderIsGeneratedWhenTheAlertsDelayKeyExpires() throws Exception {
        long regionId = region("delay" + suffix);
        QdDeviceEntity device = device("EXP" + suffix, regionId);
        QdAlertEntity alert = delayedContactAlert(device);

        // Polls up to 100 times, 100 ms apart, for about ten seconds in all, until the expiry has
        // written the order; the one-second delay leaves a wide margin.
        JSONArray rows = ordersIn(regionId);
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = ordersIn(regionId);
        }
        assertEquals(1, rows.size(), "no order after the delay key expired");
        // The generated row points back at the alert and starts with status 1.
        assertEquals(alert.getId(), rows.getJSONObject(0).getLong("alertId"));
        assertEquals(1, rows.getJSONObject(0).getIntValue("status"));

        // the generated order names no type: the export shows it as not dispatched
        String orderNo = rows.getJSONObject(0).getString("orderNo");
        byte[] export = mvc.perform(getWith("/sys/qdworkorder/export", admin)).andReturn().getResponse().getContentAsByteArray();
        // Finds the export row whose first cell is the order number; get() fails the test if the
        // order is missing from the export.
        List<String> exported = ImportExportTestBase.rows(export).stream().filter(r -> r.get(0).equals(orderNo)).findFirst().get();
        assertEquals("Not dispatched", exported.get(7));
    }

    @Test
    void anAlertThatRecoversWithinTheDelayGetsNoOrder() throws Exception {
        QdDeviceEntity device = device("REC" + suffix, null);
        QdAlertEntity alert = delayedContactAlert(device);
        workOrderService.deleteOrder(alert.getId()); // what the gateway does when the input recovers
        // Waits 2.5 seconds, well past the one-second delay, so that any order the expiry would
        // still make has had time to appear.
        Thread.sleep(2500);
        assertNull(orderOf(alert));
    }
}
