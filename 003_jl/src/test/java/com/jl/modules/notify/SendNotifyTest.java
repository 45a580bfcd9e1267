/*
 * Drives the notification features end to end through the web endpoints, signed in as admin.
 * Before each test a GreenMail SMTP server starts on a free local port and an SMS provider starts
 * on the port of the configured SMS URL, and the e-mail and SMS config rows with id 1 are saved
 * pointing at them. The tests then trigger the config pages' test sends, the captcha-gated login
 * code, refused and unreachable sends, and an alert from a simulated gateway device, and check
 * what each server received. Both servers are stopped after every test.
 */
package com.jl.modules.notify;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.config.entity.QdAlertPersonEntity;
import com.jl.modules.config.service.QdAlertNotifyService;
import com.jl.modules.config.service.QdAlertPersonService;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysUserService;
import com.jl.modules.sys.shiro.RedisShiroSessionDAO;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import stubs.device.DeviceSimulator;
import stubs.sms.SmsProviderStandIn;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.Cookie;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Notifications: alert SMS and e-mail to the configured persons, the config pages' test sends, failed sends. */
class SendNotifyTest extends JlTestBase {

    /**
     * App id, key and three template ids are registered with the SMS provider and also saved into
     * the SMS config, so the provider accepts what the program sends; tests compare
     * message.templateId with them to tell which kind of SMS went out.
     */
    private static final int APP_ID = 1400012345, ALERT_TEMPLATE = 200001, ORDER_TEMPLATE = 200002, LOGIN_TEMPLATE = 200003;
    private static final String APP_KEY = "standin-key";

    /**
     * Falls back to a local URL when jldyx.sms.url is not set; only its port is used, to bind the
     * SMS provider where the program will send.
     */
    @Value("${jldyx.sms.url:http://127.0.0.1:9092/v5/tlssmssvr/sendsms}")
    private String smsUrl;
    @Value("${jldyx.nettyPort}")
    private int nettyPort;
    @Autowired
    private QdAlertNotifyService qdAlertNotifyService;
    @Autowired
    private QdAlertPersonService qdAlertPersonService;
    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;
    @Autowired
    private RedisShiroSessionDAO sessionDAO;
    @Autowired
    private RedisUtils redisUtils;

    private Cookie admin;
    private GreenMail smtp;
    private SmsProviderStandIn sms;
    /**
     * Eight digits from nanoTime modulo 100000000, appended to phone numbers, mail addresses, user
     * names and the serial number so one run's data differs from another's; for example "139" +
     * suffix gives an 11-digit phone number.
     */
    private final String suffix = String.format("%08d", System.nanoTime() % 100000000);

    @BeforeEach
    void startSmtpAndSmsProvider() throws Exception {
        admin = adminSession();
        int smtpPort;
        // Binding port 0 lets the OS pick a free port; the socket is closed again so GreenMail can
        // bind the same port next.
        try (ServerSocket free = new ServerSocket(0)) {
            smtpPort = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // Auth, SSL and STARTTLS are off because the GreenMail server above speaks plain SMTP; the
        // username is also what the test-mail subject is checked to end with.
        ok(call(postJson("/config/email/saveEmailConfig", map("id", 1, "emailSmtpHost", "127.0.0.1", "emailSmtpPort", smtpPort,
                "emailFrom", "jl@notify.test", "emailUsername", "notify-test", "enableAuth", false, "enableSsl", false,
                "enableStarttls", false), admin)));

        // The second number given to addTemplate matches the parameter count a send with that
        // template is checked for, e.g. 8 for the work-order template used by the SMS test send.
        sms = new SmsProviderStandIn(URI.create(smsUrl).getPort()).addApp(APP_ID, APP_KEY)
                .addTemplate(ALERT_TEMPLATE, 5).addTemplate(ORDER_TEMPLATE, 8).addTemplate(LOGIN_TEMPLATE, 2);
        ok(call(postJson("/config/sms/saveSmsConfig", map("id", 1, "smsAreaCode", "86", "smsAppid", String.valueOf(APP_ID),
                "smsKey", APP_KEY, "smsSign", "JL", "smsAlertId", String.valueOf(ALERT_TEMPLATE),
                "smsWorkOrderId", String.valueOf(ORDER_TEMPLATE), "smsLoginId", String.valueOf(LOGIN_TEMPLATE)), admin)));
    }

    @AfterEach
    void stop() {
        smtp.stop();
        sms.close();
    }

    /**
     * Returns the body as text; for a multipart message only the first body part is read, which is
     * where the alert test looks for the serial number.
     */
    private static String text(MimeMessage message) throws Exception {
        Object content = message.getContent();
        return content instanceof Multipart ? String.valueOf(((Multipart) content).getBodyPart(0).getContent()) : String.valueOf(content);
    }

    @Test
    void theTestSendsReachTheSmtpServerAndTheSmsProvider() throws Exception {
        ok(call(post("/config/email/sendTestEmail").cookie(admin).param("toEmail", "ops" + suffix + "@notify.test")));
        assertTrue(smtp.waitForIncomingEmail(5000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("ops" + suffix + "@notify.test", mail.getAllRecipients()[0].toString());
        assertTrue(mail.getSubject().endsWith("notify-test"), mail.getSubject());

        String phone = "139" + suffix;
        // Type 2 must select the work-order template, and the area code 86 saved in the config
        // must arrive as the message's nationCode.
        ok(call(get("/config/sms/sendTestSms").cookie(admin).param("type", "2").param("phone", phone)));
        SmsProviderStandIn.Message message = sms.awaitMessage(phone, 1000);
        assertNotNull(message);
        assertEquals(ORDER_TEMPLATE, message.templateId);
        assertEquals("86", message.nationCode);
        assertEquals(8, message.params.size());
    }

    @Test
    void theLoginCodeGoesOutBySmsForTheRightCaptchaOnly() throws Exception {
        String phone = "135" + suffix;
        // Each GET /captcha gives a new session cookie; the expected captcha text is read straight
        // from the Redis-held Shiro session under KAPTCHA_SESSION_KEY, and appending "x" makes the
        // answer wrong, which must give code 500.
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        String captcha = String.valueOf(sessionDAO.readSession(session.getValue()).getAttribute("KAPTCHA_SESSION_KEY"));
        assertEquals(500, call(get("/sys/sendSms").cookie(session).param("phone", phone).param("captcha", captcha + "x")).getIntValue("code"));

        session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        captcha = String.valueOf(sessionDAO.readSession(session.getValue()).getAttribute("KAPTCHA_SESSION_KEY"));
        ok(call(get("/sys/sendSms").cookie(session).param("phone", phone).param("captcha", captcha)));
        SmsProviderStandIn.Message message = sms.awaitMessage(phone, 5000);
        assertNotNull(message, "no login code SMS");
        assertEquals(LOGIN_TEMPLATE, message.templateId);
        // The code the program keeps in Redis under LOGIN_CODE_<phone> must be the first SMS
        // parameter, and only one SMS may reach this phone, so the wrong-captcha attempt sent
        // nothing.
        assertEquals(redisUtils.get("LOGIN_CODE_" + phone), message.params.get(0));
        assertEquals(1, sms.getMessages(phone).size());
    }

    @Test
    void failedSendsTakeTheErrorPath() throws Exception {
        // the provider refuses (bad number), then neither server is there
        assertEquals(500, call(get("/config/sms/sendTestSms").cookie(admin).param("type", "1").param("phone", "13x")).getIntValue("code"));
        // With both servers closed, the later SMS and e-mail sends cannot connect; the e-mail
        // failure must come back with the config.center.email.22 message.
        sms.close();
        smtp.stop();
        assertEquals(500, call(get("/config/sms/sendTestSms").cookie(admin).param("type", "1").param("phone", "13900000000")).getIntValue("code"));
        JSONObject r = call(post("/config/email/sendTestEmail").cookie(admin).param("toEmail", "ops@notify.test"));
        assertEquals(500, r.getIntValue("code"));
        assertEquals(I18nUtil.getMessage("config.center.email.22"), r.getString("msg"));
        // The number "13x" was refused, so the provider holds no message at all.
        assertTrue(sms.getMessages().isEmpty());
    }

    /**
     * Creates the user through the admin save endpoint and reads its id back by the per-run unique
     * user name.
     */
    private long user(String name, String mobile, String email) throws Exception {
        ok(call(postJson("/sys/user/save", map("username", name, "password", "pw", "status", 1, "mobile", mobile, "email", email), admin)));
        return sysUserService.selectOne(new EntityWrapper<SysUserEntity>().eq("username", name)).getUserId();
    }

    /** Adds the user as a notified person with the given SMS / e-mail flags, bound to the notify row; returns the person id. */
    private long person(long userId, long notifyId, boolean sms, boolean email) throws Exception {
        // The person row is looked up by user_id and user_type 1, matching the type 1 passed to
        // addPerson.
        ok(call(postJson("/config/alertPerson/addPerson", map("ids", Arrays.asList(String.valueOf(userId)), "type", 1), admin)));
        long personId = qdAlertPersonService.selectOne(new EntityWrapper<QdAlertPersonEntity>().eq("user_id", userId).eq("user_type", 1)).getId();
        // Switch type 1 carries the SMS flag and type 2 the e-mail flag, per this method's
        // contract.
        ok(call(getWith("/config/alertPerson/setNotifySwitchByPerson/" + personId + "/1/" + sms, admin)));
        ok(call(getWith("/config/alertPerson/setNotifySwitchByPerson/" + personId + "/2/" + email, admin)));
        ok(call(postJson("/config/notifyPerson/setNotifyByPerson/" + personId, new long[]{notifyId}, admin)));
        return personId;
    }

    @Test
    void aDeviceAlertIsSentToThePersonsAndChannelsConfiguredForIt() throws Exception {
        int warnno = 2;
        // Persons are bound to this notify row; its own SMS and e-mail flags, read here, are what
        // the finally block restores.
        QdAlertNotifyEntity notify = qdAlertNotifyService.selectOne(new EntityWrapper<QdAlertNotifyEntity>()
                .eq("alert_type", 1).eq("alert_id", warnno));
        // The global switch states are saved now so the finally block can put them back.
        Map<String, Object> switches = ok(call(getWith("/config/alertNotify/getNotifySwitch", admin))).getJSONObject("switchStatus");
        String mobileA = "137" + suffix;
        String emailB = "b" + suffix + "@notify.test";
        long userA = user("smsuser" + suffix, mobileA, "a" + suffix + "@notify.test");
        long userB = user("mailuser" + suffix, "136" + suffix, emailB);
        // Person A gets SMS only and person B e-mail only, so each channel should reach exactly
        // one recipient, checked by the counts of 1 at the end.
        long personA = person(userA, notify.getId(), true, false);
        long personB = person(userB, notify.getId(), false, true);
        String sn = "NTF000" + suffix; // 14 characters, as the gateway takes them
        Long deviceId = null;
        try (DeviceSimulator device = new DeviceSimulator(sn)) {
            // SMS (1) and e-mail (2) are switched on both globally and for this alert row.
            ok(call(getWith("/config/alertNotify/setNotifySwitch/1/true", admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitch/2/true", admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + notify.getId() + "/1/true", admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + notify.getId() + "/2/true", admin)));

            device.connect("127.0.0.1", nettyPort);
            device.register();
            // The first report, with last argument 0, lets the gateway store the device and its
            // alarm inputs; the loop polls every 100 ms, at most 50 times (about 5 s), until the
            // device row and an alert-in row for warnno exist.
            device.sendWarnIn(warnno, 1, 1, 0);
            for (int i = 0; i < 50 && deviceId == null; i++) {
                Thread.sleep(100);
                QdDeviceEntity entity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", sn));
                if (entity != null && qdDeviceAlertInService.selectCount(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", entity.getDeviceId()).eq("warnno", String.valueOf(warnno))) > 0) {
                    deviceId = entity.getDeviceId();
                }
            }
            assertNotNull(deviceId, "the device and its alarm inputs were not stored");
            // The same input reported again with last argument 1 is the report expected to trigger
            // the SMS and e-mail.
            device.sendWarnIn(warnno, 1, 1, 1);

            SmsProviderStandIn.Message message = sms.awaitMessage(mobileA, 10000);
            assertNotNull(message, "no alert SMS");
            assertEquals(ALERT_TEMPLATE, message.templateId);
            // The alert template's first parameter must be the device serial number.
            assertEquals(sn, message.params.get(0));
            assertTrue(smtp.waitForIncomingEmail(10000, 1), "no alert e-mail");
            // A short pause before counting lets any extra message arrive, so the counts of 1
            // below also catch duplicate sends.
            Thread.sleep(300);
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals(emailB, mail.getAllRecipients()[0].toString());
            assertTrue(text(mail).contains(sn), text(mail));
            assertEquals(1, smtp.getReceivedMessages().length);
            assertEquals(1, sms.getMessages().size());
        } finally {
            // Restores the global and per-alert switches from the values saved before the test
            // changed them, then removes the persons, users and, if it was stored, the device.
            ok(call(getWith("/config/alertNotify/setNotifySwitch/1/" + switches.get("smsSwitchStatus"), admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitch/2/" + switches.get("emailSwitchStatus"), admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + notify.getId() + "/1/" + notify.isAlertSms(), admin)));
            ok(call(getWith("/config/alertNotify/setNotifySwitchByAlert/" + notify.getId() + "/2/" + notify.isAlertEmail(), admin)));
            ok(call(postJson("/config/alertPerson/deletePerson", new Long[]{personA, personB}, admin)));
            ok(call(postJson("/sys/user/delete", new Long[]{userA, userB}, admin)));
            if (deviceId != null) {
                ok(call(postJson("/sys/qddevice/delete", new Long[]{deviceId}, admin)));
            }
        }
    }
}
