package com.jl.modules.onvif.discovery;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WS-Discovery of devices: service URL -> its space-separated scopes. For now no probe is sent,
 * so nothing is found.
 */
public class DeviceDiscovery {

    /**
     * Every discovered device URL.
     */
    public static Map<URL, Object> discoverWsDevicesAsUrls() {
        return discoverWsDevicesAsUrls(".*", ".*");
    }

    /**
     * Discovered device URLs whose scheme and path match the given regular expressions.
     */
    public static Map<URL, Object> discoverWsDevicesAsUrls(String regexpProtocol, String regexpPath) {
        return new LinkedHashMap<>();
    }
}
