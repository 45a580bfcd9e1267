package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.recording.IpMappingStandIn;

/** The device host of an LTE camera is looked up at the IP-mapping service (LTESupport in the RE configuration). */
class LteHostLookupTest {

    @Test
    void deviceHostIsMappedByTheIpMappingService(@TempDir Path dir) throws Exception {
        // The port is kept outside the try block, so the last check can point a new configuration
        // at the service after it has closed.
        int port;
        try (IpMappingStandIn mapping = new IpMappingStandIn(0)) {
            mapping.map("10.64.0.7", "127.0.0.7");
            port = mapping.getPort();
            RECnfMgr cnf = configuration(dir, port);
            assertEquals("127.0.0.7", deviceHost(cnf, "10.64.0.7"));
            // the service knows no mapping ("0"): the address stays
            assertEquals("10.64.0.9", deviceHost(cnf, "10.64.0.9"));
        }
        // the service is gone: after the retries the address stays
        assertEquals("10.64.0.7", deviceHost(configuration(dir, port), "10.64.0.7"));
    }

    private static RECnfMgr configuration(Path dir, int port) throws Exception {
        Path file = dir.resolve("dm.conf.xml");
        // A 10 ms retry interval and two retries keep the lookup against the closed service short.
        Files.write(file, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><TalraTor name=\"dm\" version=\"1\"><EntityID>8</EntityID>"
                + "<LTESupport><ResolveIPHost>127.0.0.1</ResolveIPHost><ResolveIPPort>" + port + "</ResolveIPPort>"
                + "<ResolveIPTimeout>2000</ResolveIPTimeout><ResolveIPRetryInterval>10</ResolveIPRetryInterval>"
                + "<ResolveIPRetryCount>2</ResolveIPRetryCount></LTESupport></TalraTor>").getBytes(StandardCharsets.UTF_8));
        RECnfMgr cnf = new RECnfMgr();
        assertEquals(0, cnf.init(file.toString(), 60008));
        return cnf;
    }

    private static String deviceHost(RECnfMgr cnf, String hardwareHost) throws Exception {
        // The device configuration gets the LTE settings of the runtime configuration, so its host
        // lookup goes through the mapping service.
        DeviceCnf device = new DeviceCnf(cnf.getLTEConfiguration());
        assertEquals(0, device.init(("<DeviceConfiguration><HardwareHost>" + hardwareHost + "</HardwareHost>"
                + "<HardwarePort>80</HardwarePort></DeviceConfiguration>").getBytes(StandardCharsets.UTF_8)));
        // This is the host after the lookup: either the mapped address or the one given.
        return device.getNetworkParameter().getHost();
    }
}
