/*
 * Listens for UDP datagrams on port 514 in a background thread started once the bean is built.
 * Each datagram is decoded as GB2312 text and passed with the sender address to saveFirewall,
 * which turns its key=value segments into a FirewallLogEntity and inserts it through
 * FirewallLogService. The socket sits in a shared field, and any failure closes and clears it,
 * then starts a new listener thread after ten seconds.
 */
package com.jl.modules.firewall;

import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.entity.FirewallLogEntity;
import com.jl.modules.sys.service.FirewallLogService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FirewallUdp {

    @Autowired
    private FirewallLogService firewallLogService;
    /**
     * Null means no listener holds the port, which is what lets the restart path bind again.
     */
    DatagramSocket datagramSocket;

    /**
     * 初始化udp服务，监听防火墙传输地数据
     */
    @PostConstruct
    public void initUdp() {
        new Thread() {
            @Override
            public void run() {
                // A thread that finds a socket already set returns without binding a second one.
                if (datagramSocket == null) {
                    try {
                        datagramSocket = new DatagramSocket(514);
                        while (true) {
                            byte[] buf = new byte[1024];
                            DatagramPacket datagramPacket = new DatagramPacket(buf, buf.length);
                            try {
                                datagramSocket.receive(datagramPacket);
                            } catch (IOException e) {
                                // Rethrowing as RRException hands the failure to the outer catch,
                                // which closes the socket and schedules a restart.
                                throw new RRException("514 " + I18nUtil.getMessage("port.already.bind"));
                            }
                            if (datagramPacket.getLength() < 1) {
                                continue;
                            }
                            // The last received byte is left out of the text, so a one-byte
                            // datagram yields an empty string.
                            String content = new String(datagramPacket.getData(), 0, datagramPacket.getLength() - 1, "GB2312");
                            saveFirewall(content, datagramPacket.getAddress().toString());
                        }
                    } catch (Exception e) {
                        if (datagramSocket != null) {
                            datagramSocket.close();
                        }
                        datagramSocket = null;
                        // After any failure the socket is released and, after a pause, a new listener
                        // thread is started, so listening resumes on a later attempt.
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ie) {
                            return;
                        }
                        initUdp();
                        //系统启动时，端口被占用，导致端口监听启不来
                        throw new RRException("514 " + I18nUtil.getMessage("port.already.bind"));
                    }
                }
            }
        }.start();
    }

    public void saveFirewall(String data, String address) {
        // Only the text between the first and second "%%10" markers is parsed, and messages
        // without the marker are dropped. E.g. "a%%10k=v; bad; m=n" gives "k=v", "bad" and "m=n",
        // and "bad" fails the length check.
        String[] strings = data.split("%%10");
        if (strings.length > 1) {
            String[] dataArray = strings[1].split("; ");
            FirewallLogEntity entity = new FirewallLogEntity();
            entity.setFirewallSn(address);
            for (String s : dataArray) {
                String[] pair = s.split("=");
                if (pair.length < 2) {
                    continue;
                }
                // Each test looks at the whole segment, key and value, and the first matching
                // branch wins; the stored value is the text between the first and second "=".
                if (s.contains("1127")) {
                    entity.setModuleName(pair[1]);
                } else if (s.contains("1025")) {
                    entity.setSrcZoneName(pair[1]);
                } else if (s.contains("1003")) {
                    entity.setSrcIp(pair[1]);
                } else if (s.contains("1007")) {
                    entity.setDstIp(pair[1]);
                } else if (s.contains("1053")) {
                    entity.setAction(pair[1]);
                }
            }
            System.out.println(data);
            // Messages without a module name are printed but not stored.
            if (entity.getModuleName() == null || entity.getModuleName().trim().isEmpty()) {
                return;
            }
            firewallLogService.insert(entity);
            System.out.println(entity);
        }

    }


}
