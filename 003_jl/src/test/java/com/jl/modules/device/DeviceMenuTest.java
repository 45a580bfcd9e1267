/*
 * Checks how a device's encrypted open_config decides its detail menu, its settings flags and its
 * overview panel. Devices go straight into qd_device with fixed readings and an open_config
 * produced by encryptOpenConfig. config() builds the plain JSON that gets encrypted, either with
 * the key from jldyx.openConfig.aesKey or with a changed key. The first test compares the returned
 * menu tree, settings and panel against that JSON. The second shows that a device with no config,
 * with a config under another key, or with an unknown id falls back to one basic layout. The third
 * uploads a config file through addOpenConfig, which also renames alarm inputs. After each test,
 * every serial that was inserted is cleared from the device tables and from its Redis keys.
 */
package com.jl.modules.device;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.servlet.http.Cookie;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The device detail menu, settings and overview panel, shaped by the device's AES-encrypted open_config. */
class DeviceMenuTest extends JlTestBase {

    /**
     * The key the tests encrypt with; putting "x" in front of it gives a config that the server
     * rejects.
     */
    @Value("${jldyx.openConfig.aesKey}")
    private String aesKey;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisUtils redisUtils;

    private Cookie admin;
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);
    /**
     * device() fills this list so that removeDevices knows which serials to clean up; each test
     * instance starts with an empty list.
     */
    private final List<String> sns = new ArrayList<>();

    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    @AfterEach
    void removeDevices() {
        for (String sn : sns) {
            // Child rows are deleted first, then the device row, then the serial's open-config and
            // device keys in Redis.
            jdbc.update("DELETE FROM qd_device_ac WHERE serial_number = ?", sn);
            jdbc.update("DELETE FROM qd_device_door WHERE serial_number = ?", sn);
            jdbc.update("DELETE FROM qd_device_alert_out WHERE serial_number = ?", sn);
            jdbc.update("DELETE FROM qd_device WHERE serial_number = ?", sn);
            redisUtils.delete(RedisKeys.getDeviceOpenConfigKey(sn));
            redisUtils.delete(RedisKeys.getDeviceKey(sn));
        }
    }

    private long device(String sn, String openConfig) {
        sns.add(sn);
        // Every device gets the same readings (temp 23.5, humidity '41', alarm_lamp 1), which the
        // panel assertions later expect; a null openConfig stores no config at all.
        jdbc.update("INSERT INTO qd_device (serial_number, status, temp, humidity, alarm_lamp, open_config, create_time) "
                + "VALUES (?, 1, 23.5, '41', 1, ?, NOW())", sn, openConfig);
        return jdbc.queryForObject("SELECT device_id FROM qd_device WHERE serial_number = ?", Long.class, sn);
    }

    private static String msg(String key) {
        return I18nUtil.getMessage(key);
    }

    /** "name" for a leaf, "name[child, child]" for a catalog. */
    private static List<String> tree(JSONArray menus) {
        // Recurses into child lists. For example, a catalog "set" with leaves "settings" and
        // "deviceAbout" becomes "set[settings, deviceAbout]", because List.toString joins the
        // items with ", " inside brackets.
        return menus.stream().map(JSONObject.class::cast).map(m -> m.getJSONArray("list") == null ? m.getString("name")
                : m.getString("name") + tree(m.getJSONArray("list"))).collect(Collectors.toList());
    }

    /**
     * Builds a new map on every call, so a test can change it without affecting later calls. The
     * function section has eight menu items on, with fan and alert off. The overview section has
     * four panels on and five off. The deviceSet section has ip off and restart on.
     */
    private static Map<String, Object> config() {
        JSONObject function = new JSONObject();
        for (String on : new String[]{"overview", "control", "door", "network", "pbx", "set", "settings", "deviceAbout"}) {
            function.put(on, true);
        }
        function.put("fan", false);
        function.put("alert", false);
        JSONObject overview = new JSONObject();
        for (String panel : new String[]{"electricity", "tempHum", "door", "lamp"}) {
            overview.put(panel, true);
        }
        for (String panel : new String[]{"fan", "zch", "air", "ups", "battery"}) {
            overview.put(panel, false);
        }
        JSONObject deviceSet = new JSONObject();
        deviceSet.put("ip", false);
        deviceSet.put("restart", true);
        JSONObject config = new JSONObject();
        config.put("function", function);
        config.put("overview", overview);
        config.put("deviceSet", deviceSet);
        return config;
    }

    @Test
    void theOpenConfigChoosesMenusSettingsAndPanels() throws Exception {
        String sn = "DM" + suffix;
        // The config is turned into JSON text and then encrypted with the server's key before it
        // is stored.
        long id = device(sn, encryptOpenConfig(new JSONObject(config()).toJSONString(), aesKey));
        // The AC row and the door row give the electricity and door panels values to report.
        jdbc.update("INSERT INTO qd_device_ac (device_id, serial_number, ac_no, cella, elec) VALUES (?, ?, 1, '220.5', '1.2')", id, sn);
        jdbc.update("INSERT INTO qd_device_door (device_id, serial_number, setno, type, switchs) VALUES (?, ?, 1, 1, 2)", id, sn);

        JSONArray menu = ok(call(getWith("/device/menu/menuByDevice/" + id, admin))).getJSONArray("menuList");
        // With fan and alert off, the control catalog keeps only door and there is no alert
        // catalog at all; network and its pbx child appear because the config switches them on.
        assertEquals(Arrays.asList(msg("device.menu.overview"), msg("device.menu.control") + "[" + msg("device.menu.door") + "]",
                msg("device.menu.network") + "[" + msg("device.menu.pbx") + "]",
                msg("device.menu.set") + "[" + msg("device.menu.settings") + ", " + msg("device.menu.deviceAbout") + "]"), tree(menu));

        JSONObject setting = ok(call(getWith("/device/menu/getSettingByDeviceId/" + id, admin))).getJSONObject("setting");
        // The settings answer equals the deviceSet section exactly, with no defaults added.
        assertEquals(config().get("deviceSet"), setting);

        JSONObject panel = ok(call(getWith("/device/overview/getPanelByDevice/" + id, admin))).getJSONObject("panel");
        // Voltage comes from the AC row's cella column and elec from its elec column, while
        // temperature, humidity and lamp come from the qd_device row itself.
        assertEquals("220.5", panel.getJSONObject("electricity").getString("voltage"));
        assertEquals("1.2", panel.getJSONObject("electricity").getString("elec"));
        assertEquals(23.5, panel.getJSONObject("tempHum").getDoubleValue("temp"));
        assertEquals("41", panel.getJSONObject("tempHum").getString("hum"));
        assertEquals(2, panel.getJSONObject("door").getIntValue("switchs"));
        assertEquals(1, panel.getJSONObject("lamp").getIntValue("status"));
        // A panel that is switched off comes back as false instead of an object.
        assertEquals(false, panel.get("fan"));

        // a stored config without one panel's key leaves that panel off
        Map<String, Object> noBattery = config();
        ((JSONObject) noBattery.get("overview")).remove("battery");
        // Only lamp is checked here: leaving out one panel key must not break the panels that
        // remain.
        long without = device("DB" + suffix, encryptOpenConfig(new JSONObject(noBattery).toJSONString(), aesKey));
        assertEquals(1, ok(call(getWith("/device/overview/getPanelByDevice/" + without, admin))).getJSONObject("panel")
                .getJSONObject("lamp").getIntValue("status"));
    }

    @Test
    void withoutAReadableOpenConfigTheBasicMenuSettingsAndPanelsApply() throws Exception {
        long plain = device("DP" + suffix, null);
        // made with another key: not readable with the setting's key
        long foreign = device("DF" + suffix, encryptOpenConfig(new JSONObject(config()).toJSONString(), "x" + aesKey));
        // The basic layout: control holds ac, out, door and fan, an alert catalog is present, and
        // set also holds position.
        List<String> basic = Arrays.asList(msg("device.menu.overview"),
                msg("device.menu.control") + "[" + String.join(", ", msg("device.menu.ac"), msg("device.menu.out"), msg("device.menu.door"), msg("device.menu.fan")) + "]",
                msg("device.menu.alert") + "[" + String.join(", ", msg("device.menu.alertIn"), msg("device.menu.alertOut"), msg("device.menu.alertLinkage")) + "]",
                msg("device.menu.set") + "[" + String.join(", ", msg("device.menu.settings"), msg("device.menu.position"), msg("device.menu.deviceAbout")) + "]");
        // The id -1 matches no device, yet it gets the same basic menu as a missing or unreadable
        // config.
        for (long id : new long[]{plain, foreign, -1}) {
            assertEquals(basic, tree(ok(call(getWith("/device/menu/menuByDevice/" + id, admin))).getJSONArray("menuList")));
        }
        for (long id : new long[]{plain, foreign}) {
            JSONObject setting = ok(call(getWith("/device/menu/getSettingByDeviceId/" + id, admin))).getJSONObject("setting");
            // In the basic settings both ip and factoryReset are on, unlike config()'s deviceSet,
            // where ip is off.
            assertEquals(true, setting.get("ip"));
            assertEquals(true, setting.get("factoryReset"));
            JSONObject panel = ok(call(getWith("/device/overview/getPanelByDevice/" + id, admin))).getJSONObject("panel");
            // With no AC row the voltage shows "-", while temperature is still read from the
            // device row. The lamp panel is off in the basic layout even though alarm_lamp is 1.
            assertEquals("-", panel.getJSONObject("electricity").getString("voltage"));
            assertEquals(23.5, panel.getJSONObject("tempHum").getDoubleValue("temp"));
            assertEquals(false, panel.get("lamp"));
        }
    }

    private JSONObject upload(long deviceId, String openConfig) throws Exception {
        String url = "/openconfig" + suffix + ".txt";
        // The file is written at user.dir plus url, and only url goes in the request.
        Files.write(Paths.get(System.getProperty("user.dir") + url), openConfig.getBytes(StandardCharsets.UTF_8));
        JSONObject body = new JSONObject();
        body.put("deviceIds", Collections.singletonList(deviceId));
        body.put("url", url);
        // Returns the raw response instead of passing it through ok(), so a caller can check for a
        // failing code.
        return call(postJson("/sys/qddevice/addOpenConfig", body, admin));
    }

    @Test
    void anUploadedOpenConfigNamesTheAlarmInputsWithTheSameKey() throws Exception {
        String sn = "DU" + suffix;
        long id = device(sn, null);
        // The alarm input starts out named 'in 1' with warnno '1', which is the key that the
        // config's alertOutName.input map uses.
        jdbc.update("INSERT INTO qd_device_alert_out (device_id, serial_number, warnno, name, type) VALUES (?, ?, '1', 'in 1', 1)", id, sn);
        JSONObject config = new JSONObject(config());
        config.put("alertOutName", Collections.singletonMap("input", Collections.singletonMap("1", "箱门告警")));

        // A config encrypted with another key is refused with code 500 and leaves the stored name
        // as it was.
        assertEquals(500, upload(id, encryptOpenConfig(config.toJSONString(), "x" + aesKey)).getIntValue("code"));
        assertEquals("in 1", jdbc.queryForObject("SELECT name FROM qd_device_alert_out WHERE serial_number = ?", String.class, sn));

        ok(upload(id, encryptOpenConfig(config.toJSONString(), aesKey)));
        // With the right key the input takes its name from the config, and the menu and the
        // settings then follow the uploaded config too.
        assertEquals("箱门告警", jdbc.queryForObject("SELECT name FROM qd_device_alert_out WHERE serial_number = ?", String.class, sn));
        assertEquals(msg("device.menu.overview"),
                ok(call(getWith("/device/menu/menuByDevice/" + id, admin))).getJSONArray("menuList").getJSONObject(0).getString("name"));
        assertEquals(config().get("deviceSet"), ok(call(getWith("/device/menu/getSettingByDeviceId/" + id, admin))).getJSONObject("setting"));
    }
}
