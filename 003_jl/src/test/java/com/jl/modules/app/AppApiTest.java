/*
 * Tests the mobile app endpoints end to end. Logging in with an account's password yields a token,
 * which is sent in the JL-Access-Token header. Requests with no token, an unknown token or a
 * logged-out token answer code 401. Devices and alerts come from the base class helpers and are
 * read back through the app. Work orders are inserted directly through the service, and their ids
 * are collected so that the after-each hook removes them.
 */
package com.jl.modules.app;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.modules.sys.SysDataTestBase;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdWorkOrderService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** The mobile app API: token login, device and alert lists, work orders, behind the token filter. */
class AppApiTest extends SysDataTestBase {

    @Autowired
    private QdWorkOrderService workOrderService;
    /**
     * Ids of the orders inserted by the running test. JUnit makes a new instance for each test
     * method by default, so this list starts empty every time.
     */
    private final List<Long> madeOrders = new ArrayList<>();

    @AfterEach
    void deleteOrders() {
        if (!madeOrders.isEmpty()) {
            workOrderService.deleteBatchIds(madeOrders);
        }
    }

    private JSONObject appGet(String url, String token) throws Exception {
        // App calls carry the token in a header, not in a session cookie.
        return json(get(url).header("JL-Access-Token", token));
    }

    private String login(String account, String password) throws Exception {
        // ok fails the test unless the login answers code 0; the token sits at data.token.
        return ok(json(postJson("/app/login", map("account", account, "password", password), null)))
                .getJSONObject("data").getString("token");
    }

    /**
     * Copies device and alert fields into a new order numbered WO plus the alert id, so alert 57
     * gives WO57. The app endpoints look orders up by that number. A null accountId, as for rush
     * below, leaves the order for collectWorkOrder to assign.
     */
    private QdWorkOrderEntity order(QdAlertEntity alert, Long accountId, int orderType) {
        QdWorkOrderEntity order = new QdWorkOrderEntity();
        order.setOrderNo("WO" + alert.getId());
        order.setOrderType(orderType);
        order.setAccountId(accountId);
        order.setDeviceId(alert.getDeviceId());
        order.setDeviceSn(alert.getDeviceSn());
        order.setAlertType(alert.getAlertType());
        order.setType(alert.getType());
        order.setStatus(1);
        order.setCreateTime(new Date());
        workOrderService.insert(order);
        madeOrders.add(order.getId());
        return order;
    }

    @Test
    void loginAndTheTokenFilter() throws Exception {
        QdAccountEntity account = account("app" + suffix, "pw");
        // An empty account and a wrong password both answer 500, not 401.
        assertEquals(500, json(postJson("/app/login", map("account", "", "password", "pw"), null)).getIntValue("code"));
        assertEquals(500, json(postJson("/app/login", map("account", account.getAccount(), "password", "bad"), null)).getIntValue("code"));

        assertEquals(401, json(get("/app/device/getDeviceList")).getIntValue("code"));
        assertEquals(401, appGet("/app/device/getDeviceList", "no-such-token").getIntValue("code"));

        String token = login(account.getAccount(), "pw");
        ok(appGet("/app/device/getDeviceList?page=1&limit=1", token));
        // After logout the same token is refused, so logout invalidates it on the server.
        ok(appGet("/app/logout", token));
        assertEquals(401, appGet("/app/device/getDeviceList", token).getIntValue("code"));
    }

    @Test
    void devicesAndAlertsAreListed() throws Exception {
        String token = login(account("app" + suffix, "pw").getAccount(), "pw");
        QdDeviceEntity device = device("AP" + suffix, region("apr" + suffix));
        alert(device, 3, null, 1);

        JSONArray devices = ok(appGet("/app/device/getDeviceList?page=1&limit=10&deviceSn=" + device.getSerialNumber(), token))
                .getJSONObject("deviceList").getJSONArray("list");
        assertEquals(1, devices.size());
        assertEquals("apr" + suffix, devices.getJSONObject(0).getString("regionNameList"));
        // Expects the address 10.4.0.(deviceId % 250 + 1). For example, device 503 gives 503 % 250
        // = 3, plus 1, so 10.4.0.4.
        assertEquals("10.4.0." + (device.getDeviceId() % 250 + 1), devices.getJSONObject(0).getString("ipStr"));

        JSONObject info = ok(appGet("/app/device/getDeviceInfo?deviceSn=" + device.getSerialNumber(), token)).getJSONObject("data");
        // The app's device info carries no openConfig for this device.
        assertNull(info.getJSONObject("deviceInfo").getString("openConfig"));

        JSONArray alerts = ok(appGet("/app/alert/getAlertList?page=1&limit=10&deviceSn=" + device.getSerialNumber(), token))
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, alerts.size());
    }

    @Test
    void workOrdersAreListedShownAndGrabbed() throws Exception {
        QdAccountEntity account = account("app" + suffix, "pw");
        String token = login(account.getAccount(), "pw");
        QdDeviceEntity device = device("AO" + suffix, null);
        QdWorkOrderEntity mine = order(alert(device, 3, null, 1), account.getId(), 1);
        // rush has no account and orderType 2. The type=3 list below must contain it exactly once.
        QdWorkOrderEntity rush = order(alert(device, 3, null, 2), null, 2);

        JSONObject bench = ok(appGet("/app/order/getWorkbenchData", token)).getJSONObject("data");
        // Before grabbing, only mine is incomplete for this account.
        assertEquals(1, bench.getIntValue("incomplete"));
        assertEquals(0, bench.getIntValue("completed"));
        JSONArray claimable = ok(appGet("/app/order/getOrderList?page=1&limit=50&type=3", token)).getJSONObject("page").getJSONArray("records");
        assertEquals(1, claimable.stream().filter(o -> rush.getOrderNo().equals(((JSONObject) o).getString("orderNo"))).count());

        JSONObject shown = ok(appGet("/app/order/getOrderInfo?orderNo=" + mine.getOrderNo(), token)).getJSONObject("data");
        assertEquals(device.getSerialNumber(), shown.getJSONObject("deviceInfo").getString("serialNumber"));

        ok(appGet("/app/order/collectWorkOrder?orderNo=" + rush.getOrderNo(), token));
        assertEquals(account.getId(), workOrderService.selectById(rush.getId()).getAccountId());
        // A second grab of an order that is already taken answers 500. incomplete then rises from
        // 1 to 2 because rush now belongs to the account.
        assertEquals(500, appGet("/app/order/collectWorkOrder?orderNo=" + rush.getOrderNo(), token).getIntValue("code"));
        assertEquals(2, ok(appGet("/app/order/getWorkbenchData", token)).getJSONObject("data").getIntValue("incomplete"));
    }
}
