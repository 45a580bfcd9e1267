/*
 * Tests the captcha and login endpoints through MockMvc. A GET on /captcha returns a JPEG and sets
 * the JL-Access-Token cookie, and every later request sends that cookie to carry the session. The
 * tests check the licence refusal, a failed and then a successful login, and that a session can
 * still be read after it leaves the DAO's in-memory cache.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.shiro.RedisShiroSessionDAO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

import javax.servlet.http.Cookie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class SysLoginTest extends JlTestBase {

    @Autowired
    private RedisShiroSessionDAO sessionDAO;
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Posts the fixed username admin with the given password, sending the cookie from /captcha so
     * the login lands on that session.
     */
    private JSONObject login(Cookie session, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", "admin");
        body.put("password", password);
        return call(postJson("/sys/login", body, session));
    }

    @Test
    void captchaIsAJpegKeptInTheSession() throws Exception {
        MockHttpServletResponse response = mvc.perform(get("/captcha")).andReturn().getResponse();
        assertEquals("image/jpeg", response.getContentType());
        assertTrue(response.getContentAsByteArray().length > 0);
        assertNotNull(response.getCookie("JL-Access-Token"));

        // a session stored in another form, such as JSON, counts as none and is replaced
        String stale = "stale" + System.nanoTime();
        // Stores a JSON string under the session key prefix the DAO reads; nanoTime keeps the id
        // unique per run.
        redisUtils.set("user:shiro:session:" + stale, "{\"id\":\"" + stale + "\"}", 60);
        response = mvc.perform(get("/captcha").cookie(new Cookie("JL-Access-Token", stale))).andReturn().getResponse();
        // Both checks together show the unreadable session is replaced with a new token cookie
        // rather than failing the request.
        assertEquals(200, response.getStatus());
        assertNotNull(response.getCookie("JL-Access-Token"));
    }

    @Test
    void loginIsRefusedWhileTheLicenceIsExpired() throws Exception {
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        JSONObject r = login(session, "admin");
        // Licence expiry is checked even though the password is correct, because this test never
        // calls licenceValid.
        assertEquals(500, r.getIntValue("code"));
        assertEquals(I18nUtil.getMessage("index.over.time"), r.getString("msg"));
    }

    @Test
    void loginOpensASessionAndAWrongPasswordDoesNot() throws Exception {
        licenceValid();
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        assertEquals(I18nUtil.getMessage("error.login.1"), login(session, "wrong").getString("msg"));
        // A 302 shows the failed login left the session unauthenticated.
        assertEquals(302, mvc.perform(getWith("/sys/user/info", session)).andReturn().getResponse().getStatus());

        JSONObject r = login(session, "admin");
        assertEquals(0, r.getIntValue("code"));
        // The session id does not change at login: the token in the body equals the cookie value.
        assertEquals(session.getValue(), r.getString("JL-Access-Token"));
        JSONObject info = call(getWith("/sys/user/info", session));
        assertEquals("admin", info.getJSONObject("user").getString("username"));

        // after a restart the session is read back from Redis alone
        sessionDAO.getActiveSessionsCache().remove(session.getValue());
        info = call(getWith("/sys/user/info", session));
        assertEquals("admin", info.getJSONObject("user").getString("username"));
    }
}
