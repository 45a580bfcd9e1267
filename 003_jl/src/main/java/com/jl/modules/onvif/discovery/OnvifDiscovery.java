package com.jl.modules.onvif.discovery;

import java.net.URL;
import java.util.Map;

public class OnvifDiscovery {
	/**
	 * Discovers ONVIF device URLs via WS-Discovery, matching the scheme
	 * "^http$" and the path ".*onvif.*".
	 * 
	 * @see DeviceDiscovery#discoverWsDevicesAsUrls(String, String)
	 */
	public static Map<URL, Object> discoverOnvifURLs() {
		// Only URLs with the exact scheme http and a path containing "onvif" are returned.
		return DeviceDiscovery.discoverWsDevicesAsUrls("^http$", ".*onvif.*");
	}

}
