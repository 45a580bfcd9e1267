package com.jl.modules.utils;

import org.apache.commons.lang.StringUtils;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Reachability check (ICMP echo when permitted, else a TCP probe; see InetAddress.isReachable).
 */
public class Ping {

    public static boolean ping(String ip) {
        return ping(ip, 3, 1000);
    }

    /**
     * True if any of count attempts, each waiting timeoutMs, reaches the host. A blank address is
     * unreachable.
     */
    public static boolean ping(String ip, int count, int timeoutMs) {
        // A blank address is answered without any lookup.
        if (StringUtils.isBlank(ip)) {
            return false;
        }
        try {
            // Also resolves host names. An unknown host throws an IOException and gives false.
            InetAddress address = InetAddress.getByName(ip.trim());
            // A count of 0 or less never probes. The worst case is count × timeoutMs, 3 × 1000 ms
            // = 3 s by default.
            for (int i = 0; i < count; i++) {
                if (address.isReachable(timeoutMs)) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
