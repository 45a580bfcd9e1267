package com.jl.modules.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.MD5;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import javax.servlet.http.Cookie;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Signs in as admin and makes test rows: devices with their IP row and alerts as the device gateway would write them,
 * maintenance accounts. Both are deleted after each test, the devices through /sys/qddevice/delete (which takes their
 * rows with them).
 */
public abstract class SysDataTestBase extends JlTestBase {

    @Autowired
    protected QdDeviceService deviceService;
    @Autowired
    protected QdDeviceIpService deviceIpService;
    @Autowired
    protected QdAlertService alertService;
    @Autowired
    protected QdAccountService accountService;

    protected Cookie admin;
    /**
     * At most 8 digits, different per run. Names built from it let filtered lists find only this
     * test's rows.
     */
    protected final String suffix = String.valueOf(System.nanoTime() % 100000000);
    /**
     * Protected so that a test which deletes its own device can clear the list before cleanup.
     */
    protected final List<Long> madeDevices = new ArrayList<>();
    private final List<Long> madeAccounts = new ArrayList<>();

    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    @AfterEach
    void deleteMadeRows() throws Exception {
        // Accounts are deleted directly. Devices go through the API so that their IP rows, alerts
        // and Redis key go with them.
        if (!madeAccounts.isEmpty()) {
            accountService.deleteBatchIds(madeAccounts);
        }
        if (!madeDevices.isEmpty()) {
            ok(json(postJson("/sys/qddevice/delete", madeDevices, adminSession())));
        }
    }

    /** Runs a request and reads its body as UTF-8 JSON. */
    protected JSONObject json(MockHttpServletRequestBuilder request) throws Exception {
        // UTF-8 is the fallback used when the response names no encoding, so non-ASCII messages
        // still compare correctly.
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JSONObject doGet(String url) throws Exception {
        return json(getWith(url, admin));
    }

    protected JSONObject doPost(String url, Object body) throws Exception {
        return json(postJson(url, body, admin));
    }

    protected JSONArray pageList(JSONObject r) {
        return ok(r).getJSONObject("page").getJSONArray("list");
    }

    /** An offline device with no ports, its IP row and, when given, its region. */
    protected QdDeviceEntity device(String serialNumber, Long regionId) {
        QdDeviceEntity device = new QdDeviceEntity();
        device.setSerialNumber(serialNumber);
        // Status 2 is offline; QdDeviceTest sets 1 to bring a device online. All port counts are
        // zero.
        device.setStatus(2);
        device.setIsShield(0);
        device.setRegionId(regionId);
        device.setAddress("street " + serialNumber);
        device.setLat("30.25");
        device.setLon("120.16");
        device.setAcInCount(0);
        device.setAcOutCount(0);
        device.setDcOutCount(0);
        device.setWarnInCount(0);
        device.setWarnOutCount(0);
        device.setDoorNumsCount(0);
        device.setFanCount(0);
        device.setCreateTime(new Date());
        deviceService.insert(device);
        madeDevices.add(device.getDeviceId());
        QdDeviceIpEntity ip = new QdDeviceIpEntity();
        ip.setDeviceId(device.getDeviceId());
        ip.setSerialNumber(serialNumber);
        // id % 250 + 1 keeps the last octet in 1..250; for example, device id 1003 gives 10.4.0.4.
        ip.setIp("10.4.0." + (device.getDeviceId() % 250 + 1));
        ip.setCreateTime(new Date());
        deviceIpService.insert(ip);
        return device;
    }

    /** An open alert on the device; alertId is the alert-in/out row for alert types 1 and 2. */
    protected QdAlertEntity alert(QdDeviceEntity device, int alertType, Long alertId, int type) {
        QdAlertEntity alert = new QdAlertEntity();
        alert.setDeviceId(device.getDeviceId());
        alert.setDeviceSn(device.getSerialNumber());
        // Null for alert types other than 1 and 2.
        alert.setAlertId(alertId);
        alert.setAlertType(alertType);
        alert.setType(type);
        // Status 1 is open, the only state from which an order can be made.
        alert.setStatus(1);
        alert.setDescribe("test alert");
        alert.setCreateTime(new Date());
        alertService.insert(alert);
        return alert;
    }

    /** A maintenance account (ops app user) with the given password; deleted after the test. */
    protected QdAccountEntity account(String account, String password) {
        QdAccountEntity entity = new QdAccountEntity();
        entity.setAccount(account);
        // The password is stored as its MD5Encode value, not as given.
        entity.setPassword(MD5.MD5Encode(password));
        entity.setName("ops " + account);
        entity.setStatus(1);
        entity.setCreateTime(new Date());
        accountService.insert(entity);
        madeAccounts.add(entity.getId());
        return entity;
    }

    /** Makes a top-level region through the admin API and returns its id. */
    protected long region(String name) throws Exception {
        ok(doPost("/sys/qdregion/save", map("regionName", name)));
        // Takes the first row of a name-filtered list, so region names must be unique; callers add
        // the suffix for that.
        return ok(doGet("/sys/qdregion/treeList?page=1&limit=10&regionName=" + name))
                .getJSONObject("page").getJSONArray("list").getJSONObject(0).getLongValue("regionId");
    }
}
