/*
 * Tests the config centre pages as admin against the live database. It covers IP list entries with
 * their validation and duplicate handling, the login lock settings, the map defaults, and the top
 * navigation and menu tree per role. The info page's figures are compared with the Spring
 * environment and sys config. Settings the tests change are written back in finally blocks, and
 * created names and addresses carry a time-based suffix.
 */
package com.jl.modules.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.service.SysConfigService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.servlet.http.Cookie;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Config centre pages: IP list, login, map and menu config, and the info page. */
class ConfigPagesTest extends JlTestBase {

    @Autowired
    private SysConfigService sysConfigService;
    /**
     * Used to move ids, count rows and grant role menus directly in the tables.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Supplies the property values that the info page must echo.
     */
    @Autowired
    private Environment env;

    private Cookie admin;
    /**
     * Keeps created rows apart from those of other runs.
     */
    private final long suffix = System.nanoTime() % 100000000;

    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    private JSONObject ipEntry(Long id, String ip, int type) {
        JSONObject entry = new JSONObject();
        entry.put("id", id);
        entry.put("ip", ip);
        entry.put("type", type);
        return entry;
    }

    private JSONObject listed(String ip) throws Exception {
        // This endpoint returns its rows directly under data, not nested. Returns null when the
        // address is not listed.
        JSONArray rows = ok(call(getWith("/config/ipList/list?page=1&limit=100000", admin))).getJSONArray("data");
        return rows.stream().map(JSONObject.class::cast).filter(r -> ip.equals(r.getString("ip"))).findFirst().orElse(null);
    }

    @Test
    void ipListEntriesAreSavedUpdatedAndDeleted() throws Exception {
        String ip = "10.1." + (suffix / 256 % 256) + "." + (suffix % 256);
        String other = "10.2." + (suffix / 256 % 256) + "." + (suffix % 256);
        ok(call(postJson("/config/ipList/save", ipEntry(null, ip, 1), admin)));
        ok(call(postJson("/config/ipList/save", ipEntry(null, other, 1), admin)));
        assertEquals(1, listed(ip).getIntValue("type"));
        // an id past the small-number cache of Long
        long id = 1000000 + suffix;
        // The row's id is changed in the table so that the info and update calls below use this
        // large id.
        jdbc.update("UPDATE sys_ip_list SET id = ? WHERE ip = ?", id, ip);
        assertEquals(ip, ok(call(getWith("/config/ipList/info/" + id, admin))).getJSONObject("data").getString("ip"));
        // saving a listed IP again changes its entry
        ok(call(postJson("/config/ipList/save", ipEntry(null, ip, 2), admin)));
        assertEquals(2, listed(ip).getIntValue("type"));
        // The count from a one-row page is the total for type 2, and it must equal the table's own
        // count.
        int whiteCount = ok(call(getWith("/config/ipList/list?page=1&limit=1&type=2", admin))).getIntValue("count");
        assertEquals(whiteCount, jdbc.queryForObject("SELECT COUNT(*) FROM sys_ip_list WHERE type = 2", Integer.class));

        ok(call(postJson("/config/ipList/update", ipEntry(id, ip, 1), admin)));
        assertEquals(1, listed(ip).getIntValue("type"));
        // Updating the entry to an address that another entry holds is refused with message 9.
        JSONObject taken = call(postJson("/config/ipList/update", ipEntry(id, other, 1), admin));
        assertEquals(I18nUtil.getMessage("config.center.ip.list.9"), taken.getString("msg"));
        // An octet above 255 gives message 7, and a blank address gives message 8.
        assertEquals(I18nUtil.getMessage("config.center.ip.list.7"), call(postJson("/config/ipList/save", ipEntry(null, "10.1.300.1", 1), admin)).getString("msg"));
        assertEquals(I18nUtil.getMessage("config.center.ip.list.8"), call(postJson("/config/ipList/save", ipEntry(null, " ", 1), admin)).getString("msg"));

        // Removes both entries; the other's id is read from the list.
        ok(call(postJson("/config/ipList/delete", new Long[]{id, listed(other).getLong("id")}, admin)));
        assertEquals(null, listed(ip));
        assertEquals(null, listed(other));
    }

    private JSONObject loginConfig() throws Exception {
        return ok(call(getWith("/config/login/getLoginConfig", admin))).getJSONObject("loginConfig");
    }

    /**
     * Posts all five fields, so the calls below pass the current verify settings back unchanged.
     */
    private void saveLogin(Object lock, Object count, Object timeout, Object verify, Object sms) throws Exception {
        JSONObject body = new JSONObject();
        body.put("openLoginLock", lock);
        body.put("lockCount", count);
        body.put("lockTimeout", timeout);
        body.put("openLoginVerify", verify);
        body.put("openSmsVerify", sms);
        ok(call(postJson("/config/login/saveLoginConfig", body, admin)));
    }

    @Test
    void loginConfigIsSavedAndCountsOnlyWithTheLockOn() throws Exception {
        JSONObject before = loginConfig();
        String count = sysConfigService.getValue("LOGIN_LOCK_COUNT");
        String timeout = sysConfigService.getValue("LOGIN_LOCK_TIMEOUT");
        try {
            // With lock value 2, only the switch is stored; LOGIN_LOCK_COUNT keeps its old value.
            saveLogin("2", "77", "88", before.getString("openLoginVerify"), before.getString("openSmsVerify"));
            assertEquals("2", sysConfigService.getValue("LOGIN_FAIL_LOCK"));
            assertEquals(count, sysConfigService.getValue("LOGIN_LOCK_COUNT"));

            // With the lock on (1), the count and timeout are stored and read back.
            saveLogin("1", "7", "9", before.getString("openLoginVerify"), before.getString("openSmsVerify"));
            assertEquals("7", sysConfigService.getValue("LOGIN_LOCK_COUNT"));
            assertEquals("9", sysConfigService.getValue("LOGIN_LOCK_TIMEOUT"));
            assertEquals("1", sysConfigService.getValue("LOGIN_FAIL_LOCK"));
            assertEquals("7", loginConfig().getString("lockCount"));
        } finally {
            // Restoring takes two saves. The first, with the lock on, writes back the old count
            // and timeout. The second restores the original lock value, which on its own would
            // skip them if it were 2.
            saveLogin("1", count, timeout, before.getString("openLoginVerify"), before.getString("openSmsVerify"));
            saveLogin(before.getString("openLoginLock"), count, timeout, before.getString("openLoginVerify"), before.getString("openSmsVerify"));
        }
    }

    @Test
    void mapConfigIsSavedAndReadBack() throws Exception {
        // The map settings are the first element of the mapConfig array.
        JSONObject map = ok(call(getWith("/config/map/getMapConfig", admin))).getJSONArray("mapConfig").getJSONObject(0);
        int zoom = map.getIntValue("mapDefaultZoom");
        try {
            // Picks a zoom different from the current one: 5, or 6 if it is already 5.
            map.put("mapDefaultZoom", zoom == 5 ? 6 : 5);
            ok(call(postJson("/config/map/saveMapConfig", map, admin)));
            JSONObject saved = ok(call(getWith("/config/map/getMapConfig", admin))).getJSONArray("mapConfig").getJSONObject(0);
            assertEquals(zoom == 5 ? 6 : 5, saved.getIntValue("mapDefaultZoom"));
            // Fields posted back unchanged keep their values.
            assertEquals(map.getString("mapDefaultLat"), saved.getString("mapDefaultLat"));
        } finally {
            map.put("mapDefaultZoom", zoom);
            call(postJson("/config/map/saveMapConfig", map, admin));
        }
    }

    private List<String> names(JSONArray menus) {
        return menus.stream().map(m -> ((JSONObject) m).getString("name")).collect(Collectors.toList());
    }

    @Test
    void menuConfigGivesTheAdminTheWholeTreeAndOthersTheirRoleMenus() throws Exception {
        JSONArray top = ok(call(getWith("/config/menu/topNav", admin))).getJSONArray("topNav");
        // The admin sees nine top entries.
        assertEquals(9, top.size());
        assertEquals(I18nUtil.getMessage("config.center.2"), top.getJSONObject(0).getString("name"));
        assertEquals(I18nUtil.getMessage("config.center.11"), top.getJSONObject(0).getJSONArray("list").getJSONObject(0).getString("name"));
        JSONArray all = ok(call(getWith("/config/menu/getMenuConfigList", admin))).getJSONArray("menuList");
        // Counts every catalog plus every child in its list; the admin's whole tree adds up to 35.
        assertEquals(35, all.size() + all.stream().mapToInt(m -> ((JSONObject) m).getJSONArray("list").size()).sum());

        // a role holding the "map" catalog and its one page
        JSONObject role = new JSONObject();
        role.put("roleName", "cfgrole" + suffix);
        // menuIdList holds menu 1.
        role.put("menuIdList", Collections.singletonList(1L));
        ok(call(postJson("/sys/role/save", role, admin)));
        long roleId = jdbc.queryForObject("SELECT role_id FROM sys_role WHERE role_name = ?", Long.class, "cfgrole" + suffix);
        // Config menus 9 and 10 are granted as sys_role_menu rows of menu_type 2, written straight
        // through JDBC.
        jdbc.update("INSERT INTO sys_role_menu (role_id, menu_id, menu_type) VALUES (?, 9, 2), (?, 10, 2)", roleId, roleId);
        JSONObject user = new JSONObject();
        user.put("username", "cfguser" + suffix);
        user.put("password", "pw");
        user.put("status", 1);
        user.put("roleId", roleId);
        ok(call(postJson("/sys/user/save", user, admin)));
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        // The body that created the user also serves as its login, since it holds the username and
        // password.
        ok(call(postJson("/sys/login", user, session)));

        JSONArray own = ok(call(getWith("/config/menu/topNav", session))).getJSONArray("topNav");
        // The role's user sees one top entry holding one page.
        assertEquals(Collections.singletonList(I18nUtil.getMessage("config.center.4")), names(own));
        assertEquals(Collections.singletonList(I18nUtil.getMessage("config.center.15")), names(own.getJSONObject(0).getJSONArray("list")));
        // The menu config list for this user has the same top entries as its navigation.
        assertEquals(names(own), names(ok(call(getWith("/config/menu/getMenuConfigList", session))).getJSONArray("menuList")));

        // Cleanup runs only if the test passes, since it is not in finally.
        ok(call(postJson("/sys/user/delete", new Long[]{jdbc.queryForObject("SELECT user_id FROM sys_user WHERE username = ?", Long.class, "cfguser" + suffix)}, admin)));
        ok(call(postJson("/sys/role/delete", new Long[]{roleId}, admin)));
    }

    @Test
    void infoShowsTheDatabaseLoginMapAndNetworkSettings() throws Exception {
        JSONObject db = ok(call(getWith("/config/info/getDbInfo", admin))).getJSONObject("dbInfo");
        // Host, port and database name must match the datasource URL in the base class; the name
        // defaults to jl_test.
        assertEquals("127.0.0.1", db.getString("dbHost"));
        assertEquals("3306", db.getString("dbPort"));
        assertEquals(System.getProperty("jl.test.db", "jl_test"), db.getString("dbName"));
        assertEquals(env.getProperty("spring.datasource.druid.first.username"), db.getString("dbUsername"));

        assertEquals(env.getProperty("jldyx.tokenTimeout"),
                ok(call(getWith("/config/info/getLoginInfo", admin))).getJSONObject("loginInfo").getString("loginTimeout"));
        JSONObject mapUrls = ok(call(getWith("/config/info/getMapUrlInfo", admin))).getJSONObject("mapUrlInfo");
        assertEquals(env.getProperty("jldyx.map.baidu"), mapUrls.getString("baiduUrl"));
        assertEquals(env.getProperty("jldyx.map.google"), mapUrls.getString("googleUrl"));

        JSONObject network = ok(call(getWith("/config/info/getNetworkInfo", admin))).getJSONObject("networkInfo");
        assertEquals(env.getProperty("jldyx.nettyPort"), network.getString("nettyPort"));
        assertEquals(env.getProperty("jldyx.selectDevPort"), network.getString("udpPort"));
        // nettyHeart echoes the device offline time.
        assertEquals(env.getProperty("jldyx.deviceOfflineTime"), network.getString("nettyHeart"));
        assertEquals(sysConfigService.getValue("UDP_UPDATE_DEVICE"), network.getJSONObject("udpUpdateDevice").getString("paramValue"));
        // The expected message depends on whether the stored CLOUD_CLIENT_NAME contains 成功. The
        // cloudClient paramValue is itself a JSON string, and its msg field is compared.
        String msg = sysConfigService.getValue("CLOUD_CLIENT_NAME").contains("成功") ? "cloud.9" : "cloud.10";
        assertEquals(I18nUtil.getMessage(msg), JSONObject.parseObject(network.getJSONObject("cloudClient").getString("paramValue")).getString("msg"));
    }
}
