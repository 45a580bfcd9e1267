package com.jl.modules.netty;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device gateway server. For now only the open channels, keyed by channel id.
 */
public class NettyServer {

    private static final Map<String, Channel> MAP = new ConcurrentHashMap<>();

    public static Map<String, Channel> getMap() {
        return MAP;
    }
}
