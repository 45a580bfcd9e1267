package com.jl.modules.onvif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.ws.soap.SOAPFaultException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.pellatec.ver10.schema.IPv4NetworkInterfaceSetConfiguration;
import org.pellatec.ver10.schema.NetworkInterface;
import org.pellatec.ver10.schema.NetworkInterfaceSetConfiguration;
import org.pellatec.ver10.schema.PrefixedIPv4Address;
import org.pellatec.ver10.schema.TransportProtocol;

import com.jl.modules.onvif.discovery.DeviceDiscovery;
import com.jl.modules.onvif.soap.OnvifDevice;
import com.jl.modules.onvif.utils.MediaUtils;
import com.jl.modules.sys.entity.QdTerminalAllEntity;
import com.jl.modules.sys.service.impl.QdTerminalAllServiceImpl;

import stubs.onvif.OnvifDeviceStandIn;

/**
 * The jl ONVIF classes (discovery, device, media) against the device stand-in on 127.0.0.1,
 * without the application.
 */
class OnvifStandInTest {

    static OnvifDeviceStandIn standIn;
    static String address;
    static int port;
    static int timeout;

    @BeforeAll
    static void start() throws Exception {
        standIn = OnvifDeviceStandIn.start(0, 0, "service", "PASSWORD");
        address = DeviceDiscovery.address;
        port = DeviceDiscovery.port;
        timeout = DeviceDiscovery.timeoutMillis;
        DeviceDiscovery.address = "127.0.0.1";
        DeviceDiscovery.port = standIn.getDiscoveryPort();
        DeviceDiscovery.timeoutMillis = 500;
    }

    @AfterAll
    static void stop() {
        DeviceDiscovery.address = address;
        DeviceDiscovery.port = port;
        DeviceDiscovery.timeoutMillis = timeout;
        standIn.stop();
    }

    @Test
    void discoveryFindsTheStandIn() throws Exception {
        Map<URL, Object> found = DeviceDiscovery.discoverWsDevicesAsUrls("^http$", ".*onvif.*");
        assertEquals(1, found.size(), found.toString());
        URL url = new URL(standIn.getDeviceUrl());
        assertEquals(standIn.scopes(), found.get(url));
        assertEquals(found, DeviceDiscovery.discoverWsDevicesAsUrls());
        assertTrue(DeviceDiscovery.discoverWsDevicesAsUrls("^https$", ".*").isEmpty());

        // the scopes read as the terminal service reads them
        QdTerminalAllEntity entity = new QdTerminalAllServiceImpl().getDeviceInfo(found.get(url).toString(), new QdTerminalAllEntity());
        assertEquals(OnvifDeviceStandIn.NAME, entity.getType());
        assertEquals(OnvifDeviceStandIn.HARDWARE, entity.getName());
        assertEquals(OnvifDeviceStandIn.HARDWARE, entity.getModel());
        assertEquals(OnvifDeviceStandIn.MAC, entity.getMacAddress());
    }

    @Test
    void setNetworkInterfaces() throws Exception {
        OnvifDevice device = new OnvifDevice(new URL(standIn.getDeviceUrl()), "service", "PASSWORD");
        List<NetworkInterface> list = device.getDevice().getNetworkInterfaces();
        assertEquals("eth0", list.get(0).getToken());

        PrefixedIPv4Address ipv4Address = new PrefixedIPv4Address();
        ipv4Address.setAddress("10.1.2.3");
        ipv4Address.setPrefixLength(8);
        IPv4NetworkInterfaceSetConfiguration ipv4 = new IPv4NetworkInterfaceSetConfiguration();
        ipv4.setEnabled(true);
        ipv4.setManual(ipv4Address);
        ipv4.setDHCP(false);
        NetworkInterfaceSetConfiguration config = new NetworkInterfaceSetConfiguration();
        config.setEnabled(true);
        config.setMTU(16436);
        config.setIPv4(ipv4);
        device.getDevice().setNetworkInterfaces(list.get(0).getToken(), config);

        OnvifDeviceStandIn.Iface eth0 = standIn.getInterface("eth0");
        assertEquals("10.1.2.3", eth0.address);
        assertEquals(8, eth0.prefixLength);
        assertEquals(16436, eth0.mtu);
        assertEquals(false, eth0.dhcp);
    }

    @Test
    void rtspUrl() {
        OnvifDevice device = MediaUtils.getOnvifCredentials("127.0.0.1:" + standIn.getPort(), "service", "PASSWORD", "MediaProfile002");
        assertEquals(standIn.streamUri("MediaProfile002"), MediaUtils.getRtspUrl(device, 2));
        assertEquals(TransportProtocol.RTSP, standIn.getLastStreamSetup().getTransport().getProtocol());
    }

    @Test
    void wrongCredentialsAreRefused() throws Exception {
        OnvifDevice device = new OnvifDevice(new URL(standIn.getDeviceUrl()), "service", "wrong");
        assertThrows(SOAPFaultException.class, () -> device.getDevice().getNetworkInterfaces());
        OnvifDevice media = MediaUtils.getOnvifCredentials("127.0.0.1:" + standIn.getPort(), "service", "wrong", "MediaProfile002");
        assertThrows(SOAPFaultException.class, () -> MediaUtils.getRtspUrl(media, 2));
    }
}
