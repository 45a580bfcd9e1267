/*
 * Drives the device-group endpoints through the web layer and checks what they leave in the
 * database and in Redis. Before each test, setUp inserts two fresh devices straight into
 * qd_device, and afterwards they are removed by serial number, so every group points at real
 * device ids. The first test follows one group from save and listing, through the per-group cache
 * that sign-in fills, to updates that reach a user who is already signed in, and then the binding
 * check before delete. The second test covers the full export and deleting several groups together
 * with their device relations.
 */
package com.jl.modules.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.servlet.http.Cookie;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Device groups: saved with their devices, listed, cached in Redis for their users' device lists, deleted. */
class DeviceGroupTest extends JlTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisUtils redisUtils;

    private Cookie admin;
    /**
     * Keeps the last eight decimal digits of the nano clock, so 123456789012 gives 56789012 and
     * snA becomes "GA56789012". This keeps serial numbers and group names apart between runs that
     * share one database.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);
    private final String snA = "GA" + suffix;
    private final String snB = "GB" + suffix;
    private long deviceA;
    private long deviceB;

    @BeforeEach
    void setUp() throws Exception {
        admin = adminSession();
        // Fresh device ids for each test; group() later sends them as the device values.
        deviceA = device(snA);
        deviceB = device(snB);
    }

    @AfterEach
    void removeDevices() {
        // Only the devices are removed here; the groups and the test user are deleted inside the
        // tests through the endpoints.
        jdbc.update("DELETE FROM qd_device WHERE serial_number IN (?, ?)", snA, snB);
    }

    private long device(String sn) {
        // The insert does not hand back the generated key, so the id is read back by serial
        // number.
        jdbc.update("INSERT INTO qd_device (serial_number, status, create_time) VALUES (?, 2, NOW())", sn);
        return jdbc.queryForObject("SELECT device_id FROM qd_device WHERE serial_number = ?", Long.class, sn);
    }

    /**
     * Builds the save and update body: a null id means a new group, and the device goes in as a
     * value/title pair with the id turned into a string. A deviceId of 0 sends an empty devices
     * list, which is how the tests make an empty group.
     */
    private JSONObject group(Long id, String name, long deviceId, String sn) {
        JSONObject group = new JSONObject();
        group.put("id", id);
        group.put("name", name);
        group.put("remark", "test group");
        JSONObject device = new JSONObject();
        device.put("value", String.valueOf(deviceId));
        device.put("title", sn);
        group.put("devices", deviceId == 0 ? Collections.emptyList() : Collections.singletonList(device));
        return group;
    }

    private long groupId(String name) throws Exception {
        // Reads every group on one page (limit 100000) and keeps the first whose name matches
        // exactly; if none matches, the test fails with AssertionError instead of getting a
        // default.
        JSONArray rows = ok(call(getWith("/config/deviceGroup/list?page=1&limit=100000", admin))).getJSONObject("page").getJSONArray("list");
        return rows.stream().map(JSONObject.class::cast).filter(g -> name.equals(g.getString("name")))
                .findFirst().orElseThrow(AssertionError::new).getLongValue("id");
    }

    /** Serial numbers of the test devices the session's device list shows. */
    private List<String> visible(Cookie session) throws Exception {
        // Keeps only the two test devices and sorts them, so other devices in the shared database
        // don't matter. For example, the admin gets [GA…, GB…], because "GA" sorts before "GB".
        JSONArray rows = ok(call(getWith("/sys/qddevice/list?page=1&limit=100000", session))).getJSONObject("page").getJSONArray("list");
        return rows.stream().map(d -> ((JSONObject) d).getString("serialNumber"))
                .filter(sn -> sn.equals(snA) || sn.equals(snB)).sorted().collect(Collectors.toList());
    }

    @Test
    void aGroupLimitsItsUsersToItsDevicesThroughTheCache() throws Exception {
        String name = "group" + suffix;
        ok(call(postJson("/config/deviceGroup/save", group(null, name, deviceA, snA), admin)));
        // A second save with the same name but the other device must be refused with the localised
        // message for config.device.group.12, so group names are unique.
        assertEquals(I18nUtil.getMessage("config.device.group.12"),
                call(postJson("/config/deviceGroup/save", group(null, name, deviceB, snB), admin)).getString("msg"));
        long gid = groupId(name);
        assertEquals("test group", ok(call(getWith("/config/deviceGroup/info/" + gid, admin))).getJSONObject("deviceGroup").getString("remark"));
        // The list covers both test devices, and hasManage is true only for the one that belongs
        // to the group.
        JSONArray selection = ok(call(getWith("/config/deviceGroupRelevance/querySelectedDevice/" + gid + "/1", admin))).getJSONArray("list");
        assertTrue(selection.stream().map(JSONObject.class::cast).anyMatch(d -> snA.equals(d.getString("serialNumber")) && d.getBooleanValue("hasManage")));
        assertTrue(selection.stream().map(JSONObject.class::cast).anyMatch(d -> snB.equals(d.getString("serialNumber")) && !d.getBooleanValue("hasManage")));

        // signing in loads the group's devices into Redis; the device list shows only those
        JSONObject user = new JSONObject();
        user.put("username", "grouped" + suffix);
        user.put("password", "pw");
        user.put("status", 1);
        // Binding the user to the group is what limits this user's device list after sign-in.
        user.put("deviceGroupId", gid);
        ok(call(postJson("/sys/user/save", user, admin)));
        // Takes a session cookie from /captcha first; the login then runs under that cookie, and
        // the same cookie carries the signed-in user from then on.
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        ok(call(postJson("/sys/login", user, session)));
        // The key is user:manage:device: plus the group id, and it holds a JSON array of device
        // objects; only snA is expected because the group holds just that device.
        JSONArray cached = JSON.parseArray(redisUtils.get("user:manage:device:" + gid));
        assertEquals(Collections.singletonList(snA), cached.stream().map(d -> ((JSONObject) d).getString("serialNumber")).collect(Collectors.toList()));
        assertEquals(Collections.singletonList(snA), visible(session));
        // The admin is bound to no group and still sees both test devices.
        assertEquals(Arrays.asList(snA, snB), visible(admin));
        // the workbench counts the group's devices, also when they must be read from the database
        redisUtils.delete("user:manage:device:" + gid);
        // Deleting the key first makes the pie chart count from the database; the first slice must
        // still be 1, the group's single device.
        assertEquals(1, ok(call(getWith("/workbench/getPieChart", session))).getJSONArray("pieData").getJSONObject(0).getIntValue("value"));

        // an update reaches the signed-in user at once
        ok(call(postJson("/config/deviceGroup/update", group(gid, name, deviceB, snB), admin)));
        // Moving the group to snB shows up in the existing session without signing in again.
        assertEquals(Collections.singletonList(snB), visible(session));
        // An update with an empty device list leaves the user seeing none of the test devices and
        // drops the cache key instead of storing an empty array.
        ok(call(postJson("/config/deviceGroup/update", group(gid, name, 0, null), admin)));
        assertEquals(Collections.emptyList(), visible(session));
        assertFalse(redisUtils.hasKey("user:manage:device:" + gid));

        // a group still bound to a user is reported before deleting
        JSONObject verify = call(postJson("/config/deviceGroup/verifyDelete", new Long[]{gid}, admin));
        // While a user is still bound, verifyDelete answers code 500, and its bindingList entries
        // are keyed by group name and list the bound usernames.
        assertEquals(500, verify.getIntValue("code"));
        assertEquals(Collections.singletonList("grouped" + suffix), verify.getJSONArray("bindingList").getJSONObject(0).getJSONArray(name).toJavaList(String.class));
        long userId = jdbc.queryForObject("SELECT user_id FROM sys_user WHERE username = ?", Long.class, "grouped" + suffix);
        // The user is deleted first, so the group is no longer bound when the delete call runs.
        ok(call(postJson("/sys/user/delete", new Long[]{userId}, admin)));
        ok(call(postJson("/config/deviceGroup/delete", new Long[]{gid}, admin)));
    }

    @Test
    void groupsAreExportedAndDeletedWithTheirDevices() throws Exception {
        String name = "export" + suffix;
        String empty = "empty" + suffix;
        ok(call(postJson("/config/deviceGroup/save", group(null, name, deviceA, snA), admin)));
        ok(call(postJson("/config/deviceGroup/save", group(null, empty, 0, null), admin)));
        long gid = groupId(name);
        long emptyId = groupId(empty);

        // Each exported group carries a deviceList whose entries hold serialNumber and deviceType.
        JSONArray all = ok(call(getWith("/config/deviceGroup/queryAllDeviceGroupList", admin))).getJSONArray("data");
        JSONObject exported = all.stream().map(JSONObject.class::cast).filter(g -> name.equals(g.getString("name"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals(snA, exported.getJSONArray("deviceList").getJSONObject(0).getString("serialNumber"));
        assertEquals(1, exported.getJSONArray("deviceList").getJSONObject(0).getIntValue("deviceType"));
        // With no user bound, verifyDelete passes for both groups, the empty one included.
        ok(call(postJson("/config/deviceGroup/verifyDelete", new Long[]{gid, emptyId}, admin)));

        ok(call(postJson("/config/deviceGroup/delete", new Long[]{gid, emptyId}, admin)));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sys_device_group WHERE id IN (?, ?)", Integer.class, gid, emptyId));
        // Deleting a group also removes its rows in sys_device_group_relevance.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sys_device_group_relevance WHERE device_group_id = ?", Integer.class, gid));
    }
}
