/*
 * Checks that syslog lines sent over UDP to local port 514 become firewall log rows that the list
 * endpoint can filter. Each test first makes sure the FirewallUdp bean really holds the port,
 * retrying initUdp if it does not. It then sends three lines encoded as GB2312 and polls the list
 * until the stored row appears. Only the line that has both the %%10 marker and a ModuleName field
 * is expected to be stored.
 */
package com.jl.modules.firewall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import javax.servlet.http.Cookie;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The firewall syslog listener (UDP 514) stores firewall log rows, listed by /sys/firewallLog. */
class FirewallUdpTest extends JlTestBase {

    @Autowired
    private FirewallUdp firewallUdp;

    /** Another program on this machine may hold 514 when the context starts; the listener is started again once it is free. */
    private void listenerHoldsThePort() throws InterruptedException {
        // Up to 240 tries 500 ms apart, about two minutes, calling initUdp again for as long as
        // datagramSocket stays null.
        for (int i = 0; i < 240 && firewallUdp.datagramSocket == null; i++) {
            Thread.sleep(500);
            if (firewallUdp.datagramSocket == null) {
                firewallUdp.initUdp();
            }
        }
        assertNotNull(firewallUdp.datagramSocket, "UDP 514 stays taken by another program");
    }

    private void send(String line) throws Exception {
        // Each line ends with a newline and is encoded as GB2312 before it is sent.
        byte[] bytes = (line + "\n").getBytes(Charset.forName("GB2312"));
        // Each line goes out on a new socket with an ephemeral port, which try-with-resources
        // closes.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), 514));
        }
    }

    private JSONArray rows(Cookie admin, String param) throws Exception {
        // The extra parameter filters on one field, for example moduleName=filter56789012.
        return call(getWith("/sys/firewallLog/list?page=1&limit=10&" + param, admin)).getJSONObject("page").getJSONArray("list");
    }

    @Test
    void aSyslogLineWithAModuleNameBecomesAFirewallLogRow() throws Exception {
        Cookie admin = adminSession();
        listenerHoldsThePort();
        // The suffix keeps rows from earlier runs out of the filters.
        String suffix = String.valueOf(System.nanoTime() % 100000000);
        String head = "<190>Dec 12 10:00:00 2026 FW-A %%10FILTER/6/ZONE_DP_FLT_EXECUTION_TCP_LOG(l): ";
        send(head + "SrcZoneName(1025)=nomodule" + suffix + "; SrcIPAddr(1003)=10.9.9.9; Action(1053)=Deny");
        send("<190>Dec 12 10:00:00 2026 FW-A no marker here; ModuleName(1127)=unmarked" + suffix);
        send(head + "SrcZoneName(1025)=Trust; SrcIPAddr(1003)=10.0.0.5; DstIPAddr(1007)=10.8.0.9; "
                + "ModuleName(1127)=filter" + suffix + "; Action(1053)=Deny");

        JSONArray rows = new JSONArray();
        // Polls up to 50 times, 100 ms apart, about five seconds, until a matching row shows up.
        for (int i = 0; i < 50 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = rows(admin, "moduleName=filter" + suffix);
        }
        assertEquals(1, rows.size(), rows.toJSONString());
        JSONObject row = rows.getJSONObject(0);
        // firewallSn holds the sender address with a leading slash, here /127.0.0.1.
        assertEquals("/127.0.0.1", row.getString("firewallSn"));
        // Field values come from the Name(code)=value pairs of the line, which are separated by ";
        // ".
        assertEquals("Trust", row.getString("srcZoneName"));
        assertEquals("10.0.0.5", row.getString("srcIp"));
        assertEquals("10.8.0.9", row.getString("dstIp"));
        assertEquals("Deny", row.getString("action"));
        // lines without a module name or without the %%10 marker are not stored
        assertTrue(rows(admin, "srcZoneName=nomodule" + suffix).isEmpty());
        assertTrue(rows(admin, "moduleName=unmarked" + suffix).isEmpty());
    }
}
