/*
 * Tests the system admin API through MockMvc and the JlTestBase helpers. Before each test it signs
 * in as admin and names rows with a per-instance suffix so that runs do not collide. Most tests
 * create a row, read it back through its list or info endpoint, change it and delete it. The role
 * test also signs a new user in on a session of its own. It checks that permissions, the menu nav
 * and guarded endpoints follow what the role holds. Maintenance accounts sign in without a cookie,
 * alarm config is restored after being changed, and the operation log is polled because its row
 * may appear only after the request returns.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javax.servlet.http.Cookie;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Users, roles and permissions, menus, departments, maintenance accounts, system config and the operation log. */
class SysAdminTest extends JlTestBase {

    private Cookie admin;
    /**
     * nanoTime modulo 100000000 keeps at most eight digits, so it fits the phone numbers built
     * below while keeping names short.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);

    /**
     * Runs before each test, so every test works with a fresh admin session cookie.
     */
    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    /**
     * Fetches a paged list and requires exactly one row, printing the rows if not; the suffix in
     * the name filter keeps other rows out.
     */
    private JSONObject firstRow(String listUrl) throws Exception {
        JSONArray rows = ok(call(getWith(listUrl, admin))).getJSONObject("page").getJSONArray("list");
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    @Test
    void usersAreSavedListedUpdatedAndDeleted() throws Exception {
        String name = "user" + suffix;
        ok(call(postJson("/sys/user/save", map("username", name, "password", "pw1", "status", 1, "email", "a@b.c"), admin)));
        JSONObject user = firstRow("/sys/user/list?page=1&limit=10&username=" + name);
        long userId = user.getLongValue("userId");

        ok(call(postJson("/sys/user/update", map("userId", userId, "username", name, "email", "new@b.c", "status", 1), admin)));
        assertEquals("new@b.c", ok(call(getWith("/sys/user/info/" + userId, admin))).getJSONObject("user").getString("email"));

        // Deleting user id 1 is refused with code 500, while the test's own user deletes and is
        // then missing from the list.
        assertEquals(500, call(postJson("/sys/user/delete", new Long[]{1L}, admin)).getIntValue("code"));
        ok(call(postJson("/sys/user/delete", new Long[]{userId}, admin)));
        assertTrue(ok(call(getWith("/sys/user/list?page=1&limit=10&username=" + name, admin)))
                .getJSONObject("page").getJSONArray("list").isEmpty());
    }

    @Test
    void aRoleGivesItsUsersTheMenusAndPermissionsItHolds() throws Exception {
        String roleName = "role" + suffix;
        // The role is saved with menu ids 64, 65 and 66, and its info is expected to return them
        // in the same order.
        ok(call(postJson("/sys/role/save", map("roleName", roleName, "menuIdList", Arrays.asList(64L, 65L, 66L)), admin)));
        JSONObject role = firstRow("/sys/role/list?page=1&limit=10&roleName=" + roleName);
        long roleId = role.getLongValue("roleId");
        JSONArray menuIds = ok(call(getWith("/sys/role/info/" + roleId, admin))).getJSONObject("role").getJSONArray("menuIdList");
        assertEquals(Arrays.asList(64L, 65L, 66L), menuIds.toJavaList(Long.class));

        String name = "roleuser" + suffix;
        // A user whose only role is the one just made, so its rights come from that role alone.
        ok(call(postJson("/sys/user/save", map("username", name, "password", "pw2", "status", 1, "roleId", roleId), admin)));
        // A new session cookie comes from /captcha; the new user then signs in with it, and later
        // calls using it act as that user and not as admin.
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        ok(call(postJson("/sys/login", map("username", name, "password", "pw2"), session)));

        // Permissions are grouped under the key sys: the role grants user listing but not role
        // listing, so /sys/user/list passes and /sys/role/list answers 403.
        JSONObject perms = ok(call(getWith("/sys/role/queryPermissions", session))).getJSONObject("permissions");
        assertTrue(perms.getJSONArray("sys").contains("sys:user:list"));
        assertFalse(perms.getJSONArray("sys").contains("sys:role:list"));
        ok(call(getWith("/sys/user/list?page=1&limit=10", session)));
        assertEquals(403, call(getWith("/sys/role/list?page=1&limit=10", session)).getIntValue("code"));
        // getPublicKey/secret is refused with 500 for this user but passes for admin.
        assertEquals(500, call(getWith("/sys/config/getPublicKey/secret", session)).getIntValue("code"));
        ok(call(getWith("/sys/config/getPublicKey/secret", admin)));
        // The nav holds only what the role grants: menu 64 as the single top entry, with 65 as its
        // first child.
        JSONArray nav = ok(call(getWith("/sys/menu/nav", session))).getJSONArray("menuList");
        assertEquals(1, nav.size());
        assertEquals(64L, nav.getJSONObject(0).getLongValue("menuId"));
        assertEquals(65L, nav.getJSONObject(0).getJSONArray("children").getJSONObject(0).getLongValue("menuId"));

        ok(call(postJson("/sys/role/delete", new Long[]{roleId}, admin)));
    }

    @Test
    void adminNavHoldsTheMenuTreeAndMenusCanBeAddedAndRemoved() throws Exception {
        // The admin's nav is expected to hold at least one menu.
        JSONArray nav = ok(call(getWith("/sys/menu/nav", admin))).getJSONArray("menuList");
        assertFalse(nav.isEmpty());
        // A top-level menu with parentId 0, type 0 and order 99; getAllTreeList lists it at the
        // top level of data, where it is found by name and deleted.
        ok(call(postJson("/sys/menu/save", map("parentId", 0, "name", "menu" + suffix, "type", 0, "orderNum", 99), admin)));
        JSONArray tree = ok(call(getWith("/sys/menu/getAllTreeList", admin))).getJSONArray("data");
        JSONObject added = tree.stream().map(JSONObject.class::cast)
                .filter(m -> ("menu" + suffix).equals(m.getString("name"))).findFirst().orElseThrow(AssertionError::new);
        ok(call(postJson("/sys/menu/delete", new Long[]{added.getLong("menuId")}, admin)));
    }

    /**
     * The department list is a bare JSON array with no paging or code wrapper, so it is parsed
     * directly; gives the first department with the exact name, or null when none matches.
     */
    private JSONObject dept(String name) throws Exception {
        JSONArray depts = JSON.parseArray(mvc.perform(getWith("/sys/dept/list", admin)).andReturn().getResponse().getContentAsString());
        return depts.stream().map(JSONObject.class::cast).filter(d -> name.equals(d.getString("name"))).findFirst().orElse(null);
    }

    @Test
    void departmentsGetHierarchicalCodesAndDeleteWithTheirSubtree() throws Exception {
        ok(call(postJson("/sys/dept/save", map("name", "dept" + suffix), admin)));
        JSONObject parent = dept("dept" + suffix);
        ok(call(postJson("/sys/dept/save", map("name", "sub" + suffix, "parentId", parent.getLong("deptId")), admin)));
        JSONObject child = dept("sub" + suffix);
        // As the parent's first child, the department gets the parent's code plus "-1".
        assertEquals(parent.getString("deptCode") + "-1", child.getString("deptCode"));

        // Deleting the parent removes the child as well, so looking the child up by name gives
        // null.
        ok(call(postJson("/sys/dept/delete", new Long[]{parent.getLong("deptId")}, admin)));
        assertEquals(null, dept("sub" + suffix));
    }

    @Test
    void maintenanceAccountsSignInToTheOpsApp() throws Exception {
        // Pads the suffix to eight digits behind 139, for example suffix 4521 gives 13900004521,
        // eleven digits in all.
        String phone = "139" + String.format("%08d", Long.parseLong(suffix));
        ok(call(postJson("/sys/qdaccount/save", map("account", phone, "password", "secret", "name", "ops", "phone", phone, "status", 1), admin)));
        // A second save with the same account is refused with code 500.
        assertEquals(500, call(postJson("/sys/qdaccount/save", map("account", phone, "password", "x", "phone", phone), admin)).getIntValue("code"));

        // Login is posted with no cookie at all; the userInfo it returns carries the account but
        // no password, and a wrong password answers 500.
        JSONObject login = ok(call(postJson("/sys/qdaccount/login", map("account", phone, "password", "secret"), null)));
        assertEquals(phone, login.getJSONObject("userInfo").getString("account"));
        assertNull(login.getJSONObject("userInfo").get("password"));
        assertEquals(500, call(postJson("/sys/qdaccount/login", map("account", phone, "password", "bad"), null)).getIntValue("code"));
    }

    @Test
    void systemConfigValuesAreUpdatedAndReadBack() throws Exception {
        // Saves the current alarm values so that the last step can write them back and leave the
        // shared config as it was found.
        JSONObject before = ok(call(getWith("/sys/config/getAlarmData", admin))).getJSONObject("map");
        // alarmConfigUpdate takes form parameters instead of a JSON body, and the values are read
        // back as strings.
        ok(call(post("/sys/config/alarmConfigUpdate").cookie(admin)
                .param("deviceCount", "321").param("alertCount", "654").param("offlineCount", "2")));
        JSONObject after = ok(call(getWith("/sys/config/getAlarmData", admin))).getJSONObject("map");
        assertEquals("321", after.getString("deviceCount"));
        assertEquals("2", after.getString("offlineCount"));
        ok(call(post("/sys/config/alarmConfigUpdate").cookie(admin).param("deviceCount", before.getString("deviceCount"))
                .param("alertCount", before.getString("alertCount")).param("offlineCount", before.getString("offlineCount"))));
    }

    @Test
    void operationsMarkedWithLogAreWrittenAndListed() throws Exception {
        ok(call(postJson("/sys/dept/save", map("name", "logged" + suffix), admin)));
        JSONObject entry = null;
        // Polls up to 50 times, 100 ms apart (about five seconds), for a log row whose operParam
        // contains the department name; the module, action and operator filters together with a
        // limit of 100 leave room for other rows.
        for (int i = 0; i < 50 && entry == null; i++) {
            JSONArray rows = ok(call(getWith("/sys/operlog/list?page=1&limit=100&moduleType=1&actionType=1&operatorName=admin", admin)))
                    .getJSONObject("page").getJSONArray("list");
            entry = rows.stream().map(JSONObject.class::cast)
                    .filter(r -> r.getString("operParam") != null && r.getString("operParam").contains("logged" + suffix))
                    .findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertTrue(entry != null, "no operation log row for the department save");
        assertEquals("admin", entry.getString("operatorName"));
        // The logged save is expected to have status 0 and a title.
        assertEquals(0, entry.getIntValue("status"));
        assertNotEquals(null, entry.getString("titleStr"));
    }
}
