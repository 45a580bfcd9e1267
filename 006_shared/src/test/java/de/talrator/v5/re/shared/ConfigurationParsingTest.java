/*
 * Checks XML configuration parsing. An RE configuration file that sets only a few values is read,
 * defaults fill in the rest, and the file is written back and read again. Device XML is parsed
 * into network parameters, and the same bytes inside an Entity are parsed into a video server
 * configuration whose id and enabled flag come from the entity.
 */
package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talrator.v5.shared.net.NetworkParameter;
import de.talrator.v5.shared.proxy.ent.Entity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationParsingTest {

    @Test
    void reConfigurationFileIsParsedAndWrittenBack(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("mds.conf.xml");
        // Only EntityID, EntMgrHost and the LTE settings appear, so every other value must come
        // from defaults.
        Files.write(file, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Configuration>"
                + "<EntityID>4711</EntityID><EntMgrHost>127.0.0.1</EntMgrHost>"
                + "<LTESupport><ResolveIPHost>127.0.0.1</ResolveIPHost><ResolveIPPort>7000</ResolveIPPort></LTESupport>"
                + "</Configuration>").getBytes(StandardCharsets.UTF_8));

        RECnfMgr cnf = new RECnfMgr();
        // The second argument is the daemon port to use when the file gives none.
        assertEquals(0, cnf.init(file.toString(), 60006));
        assertEquals(4711L, cnf.getEntityID());
        assertEquals(60006, cnf.getDaemonPort()); // the default
        assertEquals("127.0.0.1", cnf.getEntMgrHost());
        // The values 60000, 2 and 60021 are not in the file, so they are built-in defaults.
        assertEquals(60000, cnf.getEntMgrPort());
        assertEquals(2L, cnf.getEntMgrId());
        assertEquals(60021, cnf.getSIPMessagePort());
        assertEquals(7000, cnf.getLTEConfiguration().getResolveIPPort());

        cnf.setEntMgrPort(60100);
        assertEquals(0, cnf.writeCnfFile());
        RECnfMgr reread = new RECnfMgr();
        // Reading again with a default daemon port of 1 proves that 60006 now comes from the file
        // itself.
        assertEquals(0, reread.init(file.toString(), 1));
        assertEquals(60100, reread.getEntMgrPort());
        assertEquals(60006, reread.getDaemonPort()); // the default was written too
        assertEquals(4711L, reread.getEntityID());
    }

    @Test
    void deviceAndVideoServerConfigurationOfAnEntityIsParsed() throws Exception {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DeviceConfiguration>"
                + "<HardwareHost>127.0.0.1</HardwareHost><HardwarePort>8080</HardwarePort>"
                + "<UseHttps>true</UseHttps><HardwareHttpsPort>8443</HardwareHttpsPort>"
                + "<UseAuthorization>true</UseAuthorization><User>operator</User>"
                + "<CustomVideoStreamNetworkTimeout>15000</CustomVideoStreamNetworkTimeout>"
                + "<API>ONVIF</API><Name>Gate</Name></DeviceConfiguration>").getBytes(StandardCharsets.UTF_8);

        DeviceCnf deviceCnf = new DeviceCnf(null);
        assertEquals(0, deviceCnf.init(xml));
        NetworkParameter network = deviceCnf.getNetworkParameter();
        assertEquals("127.0.0.1", network.getHost());
        assertEquals(8080, network.getHttpPort());
        assertTrue(network.isHttps());
        assertEquals(8443, network.getSslPort());
        assertEquals(15000, network.getTimeout());
        // Set because the timeout came from CustomVideoStreamNetworkTimeout.
        assertTrue(network.isTimeoutFromConfiguration());
        // The XML has a user but no password, so the second entry comes back as anonymous.
        assertArrayEquals(new String[] { "operator", "anonymous" }, network.getUserPassword());
        assertEquals("ONVIF", deviceCnf.getAPI());
        // Unparsable XML returns -21002 instead of throwing.
        assertEquals(-21002, new DeviceCnf(null).init("<broken".getBytes(StandardCharsets.UTF_8)));

        VideoServerCnf videoServerCnf = new VideoServerCnf();
        // Id 12 and enabled false come from the Entity fields, not from the XML, which has
        // neither.
        assertEquals(0, videoServerCnf.init(new Entity(12L, 3L, 1L, 1L, false, 0, xml)));
        assertEquals("Gate", videoServerCnf.getRoot().getChild("Name").getAsString());
        assertEquals(12L, videoServerCnf.getEntityID());
        assertFalse(videoServerCnf.isEnabled());
        assertEquals("DeviceConfiguration", videoServerCnf.getVideoServerConfigurationDocument().getRootElement().getName());
        // Before init there is no root, and asking for it returns null.
        assertNull(new VideoServerCnf().getRoot());
    }
}
