/*
 * Tests alert notification settings through the config endpoints. It covers the global switch per
 * channel, the per-alert switches and what needSendNotify decides from them. It also covers alert
 * persons: users added as notify targets, linked to alerts, copied and removed, checked against
 * the service and DAO lookups that return phone numbers. Each test signs in afresh, and switches
 * it changes are restored in finally from the value read first. User names and phones carry a
 * time-based suffix, so one run's rows stay apart from another's.
 */
package com.jl.modules.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.config.dao.QdAlertPersonDao;
import com.jl.modules.config.service.QdAlertNotifyService;
import com.jl.modules.config.service.QdNotifyPersonService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import javax.servlet.http.Cookie;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Alert notify switches (global and per alert), alert persons and the persons notified per alert. */
class AlertNotifyTest extends JlTestBase {

    /** Seed row of alert type 1, warnno 13 (GPRS fault). */
    private static final int GPRS_NOTIFY = 13;

    /**
     * Used to check the lookups that decide and address notifications, beyond what the endpoints
     * return.
     */
    @Autowired
    private QdAlertNotifyService qdAlertNotifyService;
    @Autowired
    private QdNotifyPersonService qdNotifyPersonService;
    @Autowired
    private QdAlertPersonDao qdAlertPersonDao;

    private Cookie admin;
    /**
     * The last eight digits of nanoTime; for example, 123456789012 % 100000000 = 56789012.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);

    @BeforeEach
    void signIn() throws Exception {
        // adminSession also marks the licence as valid for this test.
        admin = adminSession();
    }

    private JSONArray rows(String url) throws Exception {
        // These paged endpoints nest their rows under list.list.
        return ok(call(getWith(url, admin))).getJSONObject("list").getJSONArray("list");
    }

    /**
     * Compares as strings, so the value 13 matches an id stored as 13 or as "13". Returns null
     * when no row matches, which the asserts use to show absence.
     */
    private JSONObject row(JSONArray rows, String key, Object value) {
        return rows.stream().map(JSONObject.class::cast).filter(r -> String.valueOf(value).equals(r.getString(key)))
                .findFirst().orElse(null);
    }

    @Test
    void globalSwitchesAreStoredAsOneOrTwo() throws Exception {
        // Reads the email flag first, so the finally block can put it back.
        boolean before = ok(call(getWith("/config/alertNotify/getNotifySwitch", admin))).getJSONObject("switchStatus")
                .getBooleanValue("emailSwitchStatus");
        try {
            // Setting channel 2 is seen as emailSwitchStatus, both on and off.
            ok(call(getWith("/config/alertNotify/setNotifySwitch/2/true", admin)));
            assertTrue(ok(call(getWith("/config/alertNotify/getNotifySwitch", admin))).getJSONObject("switchStatus")
                    .getBooleanValue("emailSwitchStatus"));
            ok(call(getWith("/config/alertNotify/setNotifySwitch/2/false", admin)));
            assertFalse(ok(call(getWith("/config/alertNotify/getNotifySwitch", admin))).getJSONObject("switchStatus")
                    .getBooleanValue("emailSwitchStatus"));
        } finally {
            call(getWith("/config/alertNotify/setNotifySwitch/2/" + before, admin));
        }
    }

    @Test
    void perAlertSwitchesDecideWhetherAnAlertIsNotified() throws Exception {
        // Row 13 must appear within the first 100 rows. Its alertName is the localized gprs.error
        // message.
        JSONObject gprs = row(rows("/config/alertNotify/getNotifyList?page=1&limit=100"), "id", GPRS_NOTIFY);
        assertEquals(I18nUtil.getMessage("gprs.error"), gprs.getString("alertName"));
        boolean before = gprs.getBooleanValue("alertSms");
        try {
            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + GPRS_NOTIFY + "/1/true", admin)));
            assertTrue(row(rows("/config/alertNotify/getNotifyList?page=1&limit=100"), "id", GPRS_NOTIFY).getBooleanValue("alertSms"));
            // Way 1 toggles alertSms. With it on, needSendNotify answers true for way 1 but false
            // for way 3 on the same alert.
            assertTrue(qdAlertNotifyService.needSendNotify(1, 13, 1));
            assertFalse(qdAlertNotifyService.needSendNotify(1, 13, 3));

            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + GPRS_NOTIFY + "/1/false", admin)));
            assertFalse(qdAlertNotifyService.needSendNotify(1, 13, 1));
            // an unknown way changes nothing and answers an error
            assertEquals(500, call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + GPRS_NOTIFY + "/9/true", admin)).getIntValue("code"));
        } finally {
            call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + GPRS_NOTIFY + "/1/" + before, admin));
        }
    }

    @Test
    void switchesAreForTheAdminOnly() throws Exception {
        // The new user gets no role, then signs in through its own captcha session.
        long userId = addUser("notify" + suffix, null);
        JSONObject login = new JSONObject();
        login.put("username", "notify" + suffix);
        login.put("password", "pw");
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        ok(call(postJson("/sys/login", login, session)));

        // Both setters refuse this user with 500, while reading the switches is still allowed.
        assertEquals(500, call(getWith("/config/alertNotify/setNotifySwitch/1/true", session)).getIntValue("code"));
        assertEquals(500, call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + GPRS_NOTIFY + "/1/true", session)).getIntValue("code"));
        ok(call(getWith("/config/alertNotify/getNotifySwitch", session)));
        // Not in finally, so a failed assertion above leaves this user behind.
        ok(call(postJson("/sys/user/delete", new Long[]{userId}, admin)));
    }

    /**
     * Creates a user as admin, then finds its id by listing with the username filter and taking
     * the first row. That relies on the suffixed name matching only this user.
     */
    private long addUser(String name, String mobile) throws Exception {
        JSONObject user = new JSONObject();
        user.put("username", name);
        user.put("password", "pw");
        user.put("status", 1);
        user.put("mobile", mobile);
        user.put("email", name + "@localhost");
        ok(call(postJson("/sys/user/save", user, admin)));
        return ok(call(getWith("/sys/user/list?page=1&limit=10&username=" + name, admin)))
                .getJSONObject("page").getJSONArray("list").getJSONObject(0).getLongValue("userId");
    }

    @Test
    void personsAreAddedLinkedToAlertsCopiedAndRemoved() throws Exception {
        long userId = addUser("person" + suffix, "138" + suffix);
        long otherId = addUser("other" + suffix, "139" + suffix);
        // Before being added, the user is in the not-yet-persons list; limit 100000 keeps every
        // row on one page.
        assertTrue(row(rows("/config/alertPerson/getNotInPersonList?page=1&limit=100000"), "userId", userId) != null);

        JSONObject add = new JSONObject();
        // The ids are sent as strings, with type 1.
        add.put("ids", Arrays.asList(String.valueOf(userId), String.valueOf(otherId)));
        add.put("type", 1);
        ok(call(postJson("/config/alertPerson/addPerson", add, admin)));
        // Once added, the user leaves the not-in list and appears as a person whose phone is the
        // user's mobile.
        assertEquals(null, row(rows("/config/alertPerson/getNotInPersonList?page=1&limit=100000"), "userId", userId));
        JSONObject person = row(rows("/config/alertPerson/getPersonList?page=1&limit=100000"), "userId", userId);
        assertEquals("person" + suffix, person.getString("username"));
        assertEquals("138" + suffix, person.getString("phone"));
        long personId = person.getLongValue("id");
        long otherPersonId = row(rows("/config/alertPerson/getPersonList?page=1&limit=100000"), "userId", otherId).getLongValue("id");

        // sms on for the person, linked to the GPRS alert
        ok(call(getWith("/config/alertPerson/setNotifySwitchByPerson/" + personId + "/1/true", admin)));
        ok(call(postJson("/config/notifyPerson/setNotifyByPerson/" + personId, new int[]{GPRS_NOTIFY}, admin)));
        // Linking the same alert to the same person a second time answers 500.
        assertEquals(500, call(postJson("/config/notifyPerson/setNotifyByPerson/" + personId, new int[]{GPRS_NOTIFY}, admin)).getIntValue("code"));
        // The new link shows up in three places: notifyStatus on the person's alert list, the
        // alert's person page, and its absence from the alert's not-notified page.
        assertTrue(row(rows("/config/alertNotify/getListByPerson/" + personId + "?page=1&limit=100"), "id", GPRS_NOTIFY).getBooleanValue("notifyStatus"));
        assertTrue(row(rows("/config/notifyPerson/getPageByAlert/" + GPRS_NOTIFY + "?page=1&limit=100000"), "id", personId) != null);
        assertEquals(null, row(rows("/config/notifyPerson/getPersonsByNotNotify/" + GPRS_NOTIFY + "?page=1&limit=100000"), "id", personId));
        // The person's mobile now appears in the sms lookups, both per alert and by type 1. The
        // type 2 lookup does not contain the person's email.
        assertTrue(qdNotifyPersonService.queryNotifyPersonByWarnno((long) GPRS_NOTIFY, 1).contains("138" + suffix));
        assertTrue(qdAlertPersonDao.queryNotifyPersonByType(1).contains("138" + suffix));
        assertFalse(qdAlertPersonDao.queryNotifyPersonByType(2).contains("person" + suffix + "@localhost"));

        // the other person gets a copy of the person's links
        assertEquals(null, row(rows("/config/notifyPerson/getCopyPersonList/" + personId + "?page=1&limit=100000"), "id", personId));
        // Alert 14 is linked to the other person first, so the copy can be seen to replace links
        // rather than merge them.
        ok(call(postJson("/config/notifyPerson/addNotNotifyPerson/" + 14, new int[]{(int) otherPersonId}, admin)));
        ok(call(postJson("/config/notifyPerson/copyPerson/" + personId, new Integer[]{(int) otherPersonId}, admin)));
        assertTrue(row(rows("/config/alertNotify/getListByPerson/" + otherPersonId + "?page=1&limit=100"), "id", GPRS_NOTIFY).getBooleanValue("notifyStatus"));
        // After the copy, the target has the GPRS link and no longer has its alert 14 link.
        assertFalse(row(rows("/config/alertNotify/getListByPerson/" + otherPersonId + "?page=1&limit=100"), "id", 14).getBooleanValue("notifyStatus"));

        // Removes only the listed persons' links to this alert.
        ok(call(postJson("/config/notifyPerson/delNotifyByAlert/" + GPRS_NOTIFY, new int[]{(int) otherPersonId}, admin)));
        assertEquals(null, row(rows("/config/notifyPerson/getPageByAlert/" + GPRS_NOTIFY + "?page=1&limit=100000"), "id", otherPersonId));

        ok(call(postJson("/config/alertPerson/deletePerson", new Long[]{personId, otherPersonId}, admin)));
        assertEquals(null, row(rows("/config/alertPerson/getPersonList?page=1&limit=100000"), "userId", userId));
        // Deleting the persons also drops their phones from the per-alert sms lookup.
        assertFalse(qdNotifyPersonService.queryNotifyPersonByWarnno((long) GPRS_NOTIFY, 1).contains("138" + suffix));
        ok(call(postJson("/sys/user/delete", new Long[]{userId, otherId}, admin)));
    }
}
