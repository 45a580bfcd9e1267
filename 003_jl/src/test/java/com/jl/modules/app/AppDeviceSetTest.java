/*
 * Drives the app's door, fan and output setters against a simulated device from the base class. An
 * app account is created through the admin API and logged in to get a token. Each set call is then
 * checked by its code and by the command or database row it produces. With the simulator failing,
 * setting an output answers 500 and leaves the stored status unchanged.
 */
package com.jl.modules.app;

import com.alibaba.fastjson.JSONObject;
import com.jl.modules.netty.DeviceTestBase;
import org.junit.jupiter.api.Test;
import stubs.device.DeviceSimulator;

import javax.servlet.http.Cookie;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The mobile app sets a door, a fan and an output of a connected device. */
class AppDeviceSetTest extends DeviceTestBase {

    private int appSet(String url, String token, Object body) throws Exception {
        // Returns only the response code; the token goes in a header, not a cookie.
        return call(post(url).header("JL-Access-Token", token).contentType("application/json")
                .content(JSONObject.toJSONString(body))).getIntValue("code");
    }

    @Test
    void theAppSetsDoorFanAndOutputThroughTheDevice() throws Exception {
        Cookie admin = adminSession();
        // 138 plus eight zero-padded random digits, so 42 gives 13800000042. The number serves as
        // both account and phone.
        String phone = "138" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
        assertEquals(0, call(postJson("/sys/qdaccount/save", map("account", phone, "password", "pw", "name", "app",
                "phone", phone, "status", 1), admin)).getIntValue("code"));
        JSONObject login = call(postJson("/app/login", map("account", phone, "password", "pw"), null)).getJSONObject("data");
        String token = login.getString("token");
        try {
            DeviceSimulator d = device();
            d.sendPower(2, 1, 2200, 5);
            // Waits until the power report has produced this device's one output row, because its
            // id is needed below.
            await(() -> count("qd_device_out", d) == 1);

            assertEquals(0, appSet("/app/door/setDeviceDoor", token, map("doorId", id("qd_device_door", d), "status", 1)));
            // The door setter must make the simulator receive a command with code 70.
            assertNotNull(d.awaitCommand("70", 0));
            assertEquals(0, appSet("/app/fan/setDeviceFan", token, map("fanId", id("qd_device_fan", d), "status", 2)));
            assertNotNull(d.awaitCommand("E3", 0));
            long out = id("qd_device_out", d);
            assertEquals(0, appSet("/app/out/setDeviceOut", token, map("outId", out, "status", 2)));
            assertEquals(2, jdbc.queryForObject("select status from qd_device_out where id = ?", Integer.class, out));

            d.setFail(true);
            assertEquals(500, appSet("/app/out/setDeviceOut", token, map("outId", out, "status", 1)));
            // The failed set leaves the stored status at 2.
            assertEquals(2, jdbc.queryForObject("select status from qd_device_out where id = ?", Integer.class, out));
        } finally {
            // Runs in finally, so a failed assertion still removes the account.
            call(postJson("/sys/qdaccount/delete", new Long[]{login.getJSONObject("account").getLong("id")}, admin));
        }
    }
}
