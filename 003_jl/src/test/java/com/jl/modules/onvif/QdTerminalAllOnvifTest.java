/*
 * Tests the /sys/qdTerminalAll endpoints against one ONVIF device object started once for the
 * class and shared by all its tests, with an admin session taken before each. searchedTerminal
 * runs a search and expects exactly one listed terminal, which the tests then check, re-address or
 * use for the stream URL lookup.
 */
package com.jl.modules.onvif;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.pellatec.ver10.schema.TransportProtocol;
import stubs.onvif.OnvifDeviceStandIn;

import javax.servlet.http.Cookie;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Terminal search, IP change and stream URL of /sys/qdTerminalAll against the ONVIF device stand-in on 127.0.0.1. */
class QdTerminalAllOnvifTest extends JlTestBase {

    static OnvifDeviceStandIn standIn;
    private Cookie admin;

    @BeforeAll
    static void startDevice() throws Exception {
        // 3702 is the standard WS-Discovery port that ONVIF searches probe; the user and password
        // given here are the ones the IP-change and stream-URL tests send.
        standIn = OnvifDeviceStandIn.start(0, 3702, "service", "PASSWORD");
    }

    @AfterAll
    static void stopDevice() {
        standIn.stop();
    }

    @BeforeEach
    void signIn() throws Exception {
        admin = adminSession();
    }

    private JSONObject searchedTerminal() throws Exception {
        // The search must return code 0, and the list must then hold exactly one row, so any other
        // terminal stored in the table fails the test.
        assertEquals(0, call(postJson("/sys/qdTerminalAll/searchIpc", new Integer[]{1, 100}, admin)).getIntValue("code"));
        JSONArray rows = call(getWith("/sys/qdTerminalAll/list?page=1&limit=10", admin)).getJSONObject("page").getJSONArray("list");
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    @Test
    void searchStoresTheDiscoveredDevice() throws Exception {
        JSONObject terminal = searchedTerminal();
        assertEquals(standIn.getDeviceUrl(), terminal.getString("onvifUrl"));
        assertEquals("127.0.0.1", terminal.getString("ipAddress"));
        assertEquals("IPC", terminal.getString("terminalType"));
        assertEquals(OnvifDeviceStandIn.MAC, terminal.getString("macAddress"));
    }

    @Test
    void updateTerminalIpChangesTheDeviceAddressAndWrongCredentialsAreRefused() throws Exception {
        JSONObject terminal = searchedTerminal();
        Map<String, Object> body = new HashMap<>();
        body.put("terminalAllId", terminal.getLong("id"));
        body.put("terminalAllIp", "127.0.0.9");
        body.put("name", "service");
        body.put("password", "wrong");
        // The wrong password must be refused with 500 before the correct one succeeds; after that
        // the device's eth0 reads the new address and an MTU of 1500, and the stored terminal row
        // reads the new address.
        assertEquals(500, call(postJson("/sys/qdTerminalAll/updateTerminalIp", body, admin)).getIntValue("code"));

        body.put("password", "PASSWORD");
        assertEquals(0, call(postJson("/sys/qdTerminalAll/updateTerminalIp", body, admin)).getIntValue("code"));
        assertEquals("127.0.0.9", standIn.getInterface("eth0").address);
        assertEquals(1500, standIn.getInterface("eth0").mtu);
        assertEquals("127.0.0.9", call(getWith("/sys/qdTerminalAll/info/" + terminal.getLong("id"), admin))
                .getJSONObject("terminalAll").getString("ipAddress"));
    }

    @Test
    void rtmpUrlWrapsTheDeviceStreamUri() throws Exception {
        Map<String, Object> body = new HashMap<>();
        // The ip field carries host and port of the device; the returned url must be
        // /flv/hls/stream?url= followed by the device's URI for profile MediaProfile002, and the
        // device's last stream setup must ask for RTSP.
        body.put("ip", "127.0.0.1:" + standIn.getPort());
        body.put("name", "service");
        body.put("password", "PASSWORD");
        JSONObject r = call(postJson("/sys/qdTerminalAll/getRtmpUrl", body, admin));
        assertEquals("/flv/hls/stream?url=" + standIn.streamUri("MediaProfile002"), r.getString("url"));
        assertEquals(TransportProtocol.RTSP, standIn.getLastStreamSetup().getTransport().getProtocol());
    }
}
