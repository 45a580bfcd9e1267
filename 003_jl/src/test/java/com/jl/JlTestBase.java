package com.jl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.modules.job.task.ExpiredTask;
import com.jl.modules.netty.utils.ConvertCode;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.Cookie;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.doReturn;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * One application context for every test, on a real port (so the servlet filters apply as in the program), against MariaDB (database jl_test) and Redis on this machine; the system
 * properties jl.test.db, jl.test.nettyPort, jl.test.selectDevPort and jl.test.redisDb move a run to another database and ports.
 * The licence check is the real ExpiredTask (a spy): tests that need to pass it say so with {@link #licenceValid()}.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.druid.first.url=jdbc:mysql://127.0.0.1:3306/${jl.test.db:jl_test}?useUnicode=true&characterEncoding=UTF-8&createDatabaseIfNotExist=true",
        "jldyx.nettyPort=${jl.test.nettyPort:19020}",
        "jldyx.selectDevPort=${jl.test.selectDevPort:37020}",
        "jldyx.deviceOfflineTime=${jl.test.offlineTime:10}",
        "spring.redis.database=${jl.test.redisDb:0}",
})
@AutoConfigureMockMvc
public abstract class JlTestBase {

    @Autowired
    protected MockMvc mvc;

    // A real ExpiredTask, so isExpired runs its own check unless a test stubs it.
    @SpyBean
    protected ExpiredTask expiredTask;

    protected void licenceValid() {
        // doReturn rather than when(...).thenReturn, because the latter would call the real
        // isExpired while stubbing.
        doReturn(false).when(expiredTask).isExpired();
    }

    /** Runs a request and returns its R body (JSON is UTF-8; the response names no charset). */
    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected MockHttpServletRequestBuilder postJson(String url, Object body, Cookie session) {
        MockHttpServletRequestBuilder request = post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
        // A null session sends no cookie, as for app logins, which do not use the admin session.
        return session == null ? request : request.cookie(session);
    }

    protected MockHttpServletRequestBuilder getWith(String url, Cookie session) {
        return get(url).cookie(session);
    }

    /** Signs in as admin behind the licence check and returns the session cookie. */
    protected Cookie adminSession() throws Exception {
        licenceValid();
        // The captcha request issues the session cookie, and the login must carry it.
        Cookie session = mvc.perform(get("/captcha")).andReturn().getResponse().getCookie("JL-Access-Token");
        JSONObject body = new JSONObject();
        body.put("username", "admin");
        body.put("password", "admin");
        JSONObject r = call(postJson("/sys/login", body, session));
        // Setup fails here with the whole R body in the message, before any test step runs.
        if (r.getIntValue("code") != 0) {
            throw new IllegalStateException("admin login failed: " + r);
        }
        return session;
    }

    /** Checks that an R body says success and returns it. */
    protected JSONObject ok(JSONObject r) {
        assertEquals(0, r.getIntValue("code"), r.toJSONString());
        return r;
    }

    /** A JSON object from key, value pairs, in their order. */
    protected static JSONObject map(Object... keyValues) {
        // true keeps insertion order. An odd argument count throws on the last key, and a
        // non-String key throws ClassCastException.
        JSONObject map = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** open_config as the devices carry it: AES/ECB/PKCS5 of the JSON, upper-case hex, key bytes zero-padded to 16. */
    protected static String encryptOpenConfig(String json, String key) throws Exception {
        // ECB has no IV, so the same JSON and key always give the same hex.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Zero-pads or truncates the key to 16 bytes (AES-128). "abc" becomes 3 bytes and 13
        // zeros, and a 20-byte key keeps its first 16.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return ConvertCode.bytes2HexString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
