/*
 * Runs the cloud client against the CloudServer from stubs.cloud on a loopback host and port taken
 * from configuration, switching the client on and off by posting the CLOUD_CLIENT_NAME setting to
 * /sys/config/updateCloudClient. Each test starts a fresh server and admin session. Afterwards the
 * client is switched off, the server is waited on until it has no connections and is closed, and
 * every row keyed by this run's serial number or account is deleted. The tests cover login and
 * heartbeat, a refused login followed by an accepted one, and the client's answers to server
 * requests by code: app login, about, device queries, set commands to an offline device and work
 * orders.
 */
package com.jl.modules.netty.client;

import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import io.netty.handler.timeout.IdleStateEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import stubs.cloud.CloudServer;

import javax.servlet.http.Cookie;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The cloud client against the cloud server stand-in, switched on and off through /sys/config/updateCloudClient. */
class CloudClientTest extends JlTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Value("${jldyx.cloud.host}")
    private String cloudHost;
    @Value("${jldyx.cloud.port}")
    private int cloudPort;

    /**
     * A per-run value below 100000000 shared by client id, password, serial number and account, so
     * rows from other runs do not clash.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);
    private final String clientId = "cloud" + suffix;
    private final String password = "pw" + suffix;
    private final String sn = "CL" + suffix;
    private final String account = "acc" + suffix;
    private CloudServer cloud;
    private Cookie admin;

    @BeforeEach
    void startCloud() throws Exception {
        // Refuses to run unless the configured cloud host is a loopback address, so server and
        // client talk only on this machine.
        assertTrue(InetAddress.getByName(cloudHost).isLoopbackAddress(), cloudHost);
        cloud = new CloudServer(clientId, password).start(cloudHost, cloudPort);
        admin = adminSession();
    }

    @AfterEach
    void switchOff() throws Exception {
        // Switching off and waiting are inside try so that the server is closed and the rows are
        // deleted even when switching off fails.
        try {
            switchCloud("2", "");
            await(() -> cloud.connectionCount() == 0);
        } finally {
            cloud.close();
            for (String table : new String[]{"qd_device", "qd_device_ip", "qd_device_door", "qd_device_fan", "qd_device_out",
                    "qd_device_ac", "qd_device_alert_in", "qd_device_alert_out"}) {
                jdbc.update("delete from " + table + " where serial_number = ?", sn);
            }
            // Alerts and work orders hold the serial number in device_sn rather than
            // serial_number.
            jdbc.update("delete from qd_alert where device_sn = ?", sn);
            jdbc.update("delete from qd_work_order where device_sn = ?", sn);
            jdbc.update("delete from qd_account where account = ?", account);
        }
    }

    /**
     * Builds the JSON value of the CLOUD_CLIENT_NAME setting and posts it with that setting's row
     * id; these tests use type 1 to switch on and type 2 to switch off.
     */
    private JSONObject switchCloud(String type, String pw) throws Exception {
        JSONObject value = map("cloudClientType", type, "clientId", clientId, "password", pw, "msg", "");
        long id = jdbc.queryForObject("select id from sys_config where param_key = 'CLOUD_CLIENT_NAME'", Long.class);
        return call(postJson("/sys/config/updateCloudClient",
                map("id", id, "paramKey", "CLOUD_CLIENT_NAME", "paramValue", value.toJSONString()), admin));
    }

    /**
     * Switching on must answer code 0, and then the server must record a login for this client id.
     */
    private void loggedIn() throws Exception {
        assertEquals(0, switchCloud("1", password).getIntValue("code"));
        await(() -> cloud.isLoggedIn(clientId));
    }

    /**
     * Reads back the stored setting, whose msg and msgType change as the link state changes.
     */
    private JSONObject stored() {
        return JSONObject.parseObject(jdbc.queryForObject(
                "select param_value from sys_config where param_key = 'CLOUD_CLIENT_NAME'", String.class));
    }

    /** The cloud status text of /config/info/getNetworkInfo. */
    private String status() throws Exception {
        // The msg is inside a JSON string held in networkInfo.cloudClient.paramValue, so it is
        // parsed a second time.
        return JSONObject.parseObject(call(getWith("/config/info/getNetworkInfo", admin)).getJSONObject("networkInfo")
                .getJSONObject("cloudClient").getString("paramValue")).getString("msg");
    }

    private JSONObject request(Object... keyValues) throws InterruptedException {
        // Sends a request map to this client through the server and waits up to 6000 ms; a null
        // answer means none came in time.
        JSONObject answer = cloud.request(clientId, map(keyValues), 6000);
        assertTrue(answer != null, "no answer to " + map(keyValues));
        return answer;
    }

    /**
     * Polls every 50 ms and fails once 8 s have passed.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "condition not met within 8 s");
            Thread.sleep(50);
        }
    }

    private long insertDevice() {
        jdbc.update("insert into qd_device (serial_number, status, ac_out_count, open_config) values (?, 2, 4, 'x')", sn);
        long deviceId = jdbc.queryForObject("select device_id from qd_device where serial_number = ?", Long.class, sn);
        jdbc.update("insert into qd_device_ip (device_id, serial_number, ip, port) values (?, ?, '127.0.0.1', '9020')", deviceId, sn);
        return deviceId;
    }

    @Test
    void clientLogsInToTheStandInAndKeepsItsHeartbeat() throws Exception {
        loggedIn();
        // The server's ACCEPTED reply ends up as the stored msg, and network info then reports the
        // cloud.9 message.
        await(() -> CloudServer.ACCEPTED.equals(stored().getString("msg")));
        assertEquals(I18nUtil.getMessage("cloud.9"), status());

        // what the 120 s read-idle timer raises
        NettyClientHandler.clientCtx.pipeline().fireUserEventTriggered(IdleStateEvent.FIRST_READER_IDLE_STATE_EVENT);
        // The idle event makes the client send one code-0 message to the server, after which the
        // stored msgType changes to the text checked next.
        await(() -> cloud.count(0, clientId, true) == 1);
        await(() -> "心跳".equals(stored().getString("msgType")));

        switchCloud("2", "");
        await(() -> cloud.connectionCount() == 0);
        // Switching off closes the link and clears the handler's static context.
        assertNull(NettyClientHandler.clientCtx);
        await(() -> "连接断开!".equals(stored().getString("msg")));
        assertEquals("2", stored().getString("cloudClientType"));

        loggedIn();
        // Logging in again brings the code-1 count to two, one for each login.
        assertEquals(2, cloud.count(1, clientId, true));
    }

    @Test
    void aRefusedLoginIsStoredAndReportedAsNotConnected() throws Exception {
        switchCloud("1", "wrong");
        await(() -> CloudServer.REFUSED.equals(stored().getString("msg")));
        // The wrong password is sent as one code-1 message, and network info reports cloud.10.
        assertEquals(1, cloud.count(1, clientId, false));
        assertEquals(I18nUtil.getMessage("cloud.10"), status());

        // the right password is checked over the open link (code -1)
        loggedIn();
        // The second attempt shows up as a code -1 message and still only one connection exists.
        assertEquals(1, cloud.count(-1, clientId, true));
        assertEquals(1, cloud.connectionCount());
        assertEquals(CloudServer.ACCEPTED, stored().getString("msg"));
        assertEquals(I18nUtil.getMessage("cloud.9"), status());
    }

    @Test
    void appLoginAndAboutAreAnswered() throws Exception {
        // The stored password is the MD5 of apw, while the request below sends apw in plain text.
        jdbc.update("insert into qd_account (account, password, name, status) values (?, ?, 'Tester', 1)", account, MD5.MD5Encode("apw"));
        loggedIn();

        // Code 2 is an app login: dataCode 1 with app.cloud.2 and the account on success, and 0
        // with app.cloud.1 for a bad password.
        JSONObject ok = request("code", 2, "account", account, "password", "apw", "clientId", clientId);
        assertEquals(1, ok.getIntValue("dataCode"));
        assertEquals(I18nUtil.getMessage("app.cloud.2"), ok.getString("msg"));
        assertEquals("Tester", ok.getJSONObject("accountEntity").getString("name"));
        JSONObject refused = request("code", 2, "account", account, "password", "bad", "clientId", clientId);
        assertEquals(0, refused.getIntValue("dataCode"));
        assertEquals(I18nUtil.getMessage("app.cloud.1"), refused.getString("msg"));

        // Code 15 returns the about record, compared with row id 1 of qd_about.
        String appName = jdbc.queryForObject("select app_name from qd_about where id = 1", String.class);
        assertEquals(appName, request("code", 15).getJSONObject("about").getString("appName"));
    }

    @Test
    void deviceQueriesAnswerWithTheDevicesRows() throws Exception {
        // One row in each table that the queries page through, plus an alert with alert_type 3.
        long deviceId = insertDevice();
        jdbc.update("insert into qd_device_door (device_id, serial_number, setno, type, switchs) values (?, ?, 1, 1, 0)", deviceId, sn);
        jdbc.update("insert into qd_device_fan (device_id, serial_number, setno, status) values (?, ?, 1, 1)", deviceId, sn);
        jdbc.update("insert into qd_device_alert_in (device_id, serial_number, warnno, child_warnno, state) values (?, ?, '1', '1', 1)", deviceId, sn);
        jdbc.update("insert into qd_device_alert_out (device_id, serial_number, warnno, type, state) values (?, ?, '1', 2, 1)", deviceId, sn);
        jdbc.update("insert into qd_device_out (device_id, serial_number, pno, status) values (?, ?, 1, 1)", deviceId, sn);
        jdbc.update("insert into qd_device_ac (device_id, serial_number, ac_no, status) values (?, ?, 1, 1)", deviceId, sn);
        jdbc.update("insert into qd_alert (device_id, device_sn, alert_type, type, status) values (?, ?, 3, 1, 1)", deviceId, sn);
        loggedIn();

        // Code 3 returns device info with ip and port joined as ip:port, an empty openConfig and a
        // count of one for each alert kind.
        JSONObject info = request("code", 3, "deviceNo", sn);
        assertEquals("", info.getJSONObject("deviceInfo").getString("openConfig"));
        assertEquals("127.0.0.1:9020", info.getJSONObject("deviceInfo").getString("ipStr"));
        assertEquals(map("alertIn", 1, "alertOut", 1, "alertList", 1), info.getJSONObject("alertCount"));

        // Code 4 pages all devices; with limit 1 the device just inserted must come first.
        JSONObject newest = request("code", 4, "page", 1, "limit", 1).getJSONObject("deviceList").getJSONArray("list").getJSONObject(0);
        assertEquals(sn, newest.getString("serialNumber"));
        assertEquals("", newest.getString("openConfig"));

        // Each pair is a request code and the key its page comes back under, and each page must
        // hold exactly this device's one row.
        Object[][] pages = {{5, "deviceDoor"}, {7, "deviceFan"}, {9, "alertIn"}, {10, "alertOut"}, {11, "outPut"}, {12, "inPut"}};
        for (Object[] page : pages) {
            JSONObject rows = request("code", page[0], "deviceNo", sn, "page", 1, "limit", 10).getJSONObject((String) page[1]);
            assertEquals(1, rows.getIntValue("totalCount"), page[1] + ": " + rows);
            assertEquals(sn, rows.getJSONArray("list").getJSONObject(0).getString("serialNumber"));
        }
        // Code 14 filters alerts by deviceSn rather than deviceNo.
        JSONObject alerts = request("code", 14, "deviceSn", sn, "page", 1, "limit", 10).getJSONObject("alert");
        assertEquals(1, alerts.getIntValue("totalCount"), alerts.toJSONString());
    }

    @Test
    void setCommandsToADeviceNotOnlineAnswerCommunicationFailed() throws Exception {
        insertDevice();
        loggedIn();
        String failed = I18nUtil.getMessage("app.cloud.5");

        JSONObject door = request("code", 6, "deviceNo", sn, "setno", "1", "status", "1");
        // Each command reports failure with its own type value: 2 for the door, 3 for the fan and
        // for the output.
        assertEquals(2, door.getIntValue("setDoorType"));
        assertEquals(failed, door.getString("msg"));
        JSONObject fan = request("code", 8, "deviceNo", sn, "setno", "1", "status", "1");
        assertEquals(3, fan.getIntValue("setFanType"));
        assertEquals(failed, fan.getString("msg"));
        JSONObject out = request("code", 13, "deviceNo", sn, "pno", "1", "status", "1", "type", "1");
        assertEquals(3, out.getIntValue("setOutPutType"));
        assertEquals(failed, out.getString("msg"));
    }

    @Test
    void workOrdersAreListedShownCollectedAndCounted() throws Exception {
        long deviceId = insertDevice();
        // This account's password is stored as is, since only its id, name and phone are used
        // here.
        jdbc.update("insert into qd_account (account, password, name, phone, status) values (?, 'apw', 'Tester', '123', 1)", account);
        long accountId = jdbc.queryForObject("select id from qd_account where account = ?", Long.class, account);
        String orderNo = "WO" + suffix;
        jdbc.update("insert into qd_work_order (order_no, order_type, device_id, device_sn, alert_type, type, status)"
                + " values (?, 2, ?, ?, 3, 1, 1)", orderNo, deviceId, sn);
        loggedIn();

        // Code 18 collects an order: the first collect answers type 1 with grabbing.successful,
        // and a second collect of the same order answers type 2 with grabbing.failed2.
        JSONObject collected = request("code", 18, "orderNo", orderNo, "accountId", accountId);
        assertEquals(1, collected.getIntValue("collectOrderType"));
        assertEquals(I18nUtil.getMessage("grabbing.successful"), collected.getString("msg"));
        JSONObject again = request("code", 18, "orderNo", orderNo, "accountId", accountId);
        assertEquals(2, again.getIntValue("collectOrderType"));
        assertEquals(I18nUtil.getMessage("grabbing.failed2"), again.getString("msg"));

        // Code 16 lists the account's orders of type 2, and this order must be first.
        JSONObject list = request("code", 16, "orderTypes", "2", "accountId", accountId, "page", 1, "limit", 10).getJSONObject("orderList");
        assertEquals(orderNo, list.getJSONArray("list").getJSONObject(0).getString("orderNo"), list.toJSONString());

        JSONObject detail = request("code", 17, "orderNo", orderNo).getJSONObject("orderDetail");
        assertEquals("Tester", detail.getJSONObject("orderInfo").getString("accountName"));
        // The detail's device info takes ip from the ip row and tel from the account's phone;
        // address, lon and lat are empty for this device.
        assertEquals(map("ip", "127.0.0.1", "address", "", "lon", "", "lat", "", "tel", "123"), detail.getJSONObject("deviceInfo"));

        // Code 19 counts the collected order as untreated, with none complete.
        JSONObject index = request("code", 19, "accountId", accountId).getJSONObject("orderIndex");
        assertEquals(1, index.getIntValue("untreated"));
        assertEquals(0, index.getIntValue("complete"));
        assertEquals(orderNo, index.getJSONArray("order").getJSONObject(0).getString("orderNo"));
    }
}
