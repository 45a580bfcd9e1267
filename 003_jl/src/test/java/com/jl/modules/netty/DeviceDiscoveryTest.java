package com.jl.modules.netty;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import stubs.device.DeviceSimulator;

import javax.servlet.http.Cookie;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * UDP device search. The program's search socket holds jldyx.selectDevPort on every local address and probes that same
 * port, so no responder on this host's 127.0.0.1 can receive the probe: the device answers from a network namespace
 * this test makes (veth pair, needs root) and the search is sent to its address.
 */
class DeviceDiscoveryTest extends DeviceTestBase {

    @Value("${jldyx.selectDevPort}")
    private int selectDevPort;

    @Test
    void aSearchListsTheDevicesThatAnswer() throws Exception {
        Cookie admin = adminSession();
        DeviceSimulator device = newDevice();
        String sn = device.getSerialNumber();
        // Namespace name and subnet derive from the port so runs on different ports do not
        // collide. Port 9001 gives 10.231.41.x.
        String ns = "jl" + selectDevPort;
        String net = "10.231." + (selectDevPort % 256) + ".";
        // The responder sits at .2 and this host at .1. It answers with the device's serial number
        // and the gateway port.
        Process responder = DeviceSimulator.startUdpInNetns(ns, net + "1", net + "2", selectDevPort, sn, nettyPort);
        try {
            assertEquals(0, call(getWith("/sys/qddeviceall/selectDeviceAll/" + net + "2", admin)).getIntValue("code"));
            await(() -> count("qd_device_all", device) == 1);
            JSONArray list = call(getWith("/sys/qddeviceall/list?page=1&limit=100&type=1", admin))
                    .getJSONObject("page").getJSONArray("list");
            JSONObject found = list.stream().map(JSONObject.class::cast).filter(o -> sn.equals(o.getString("serialNumber")))
                    .findFirst().orElseThrow(() -> new AssertionError(sn + " not listed: " + list));
            // The stored entry keeps both ends of the search and the gateway port the responder
            // reported.
            assertEquals(net + "2", found.getString("clientIp"));
            assertEquals(net + "1", found.getString("serverIp"));
            assertEquals(String.valueOf(nettyPort), found.getString("serverPort"));
        } finally {
            // Runs even after a failed assertion, so the namespace does not outlive the test.
            DeviceSimulator.stopNetns(ns, responder);
        }
    }
}
