/*
 * Copies the ONVIF discovery address and port properties into DeviceDiscovery's static fields when
 * Spring builds this configuration. A missing property stops startup.
 */
package com.jl.config;

import com.jl.modules.onvif.discovery.DeviceDiscovery;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Where the ONVIF terminal search (WS-Discovery probe) is sent: jldyx.onvif.discovery.address / port.
 */
@Configuration
public class OnvifDiscoveryConfig {

    public OnvifDiscoveryConfig(@Value("${jldyx.onvif.discovery.address}") String address,
                                @Value("${jldyx.onvif.discovery.port}") int port) {
        // The static fields only change once this bean is constructed. Discovery run before that
        // sees whatever values they already held.
        DeviceDiscovery.address = address;
        DeviceDiscovery.port = port;
    }
}
