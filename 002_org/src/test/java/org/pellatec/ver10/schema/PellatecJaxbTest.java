package org.pellatec.ver10.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

/**
 * A PTZ status and a network-interface configuration marshal into the pellatec schema namespace
 * and read back unchanged.
 */
class PellatecJaxbTest {

    static final String NS = "http://www.pellatec.org/ver10/schema";

    @SuppressWarnings("unchecked")
    static <T> T roundTrip(T value, String element, StringWriter xml) throws Exception {
        Class<T> type = (Class<T>) value.getClass();
        JAXBContext context = JAXBContext.newInstance(type);
        Marshaller m = context.createMarshaller();
        m.marshal(new JAXBElement<>(new QName(NS, element), type, value), xml);
        return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), type).getValue();
    }

    @Test
    void ptzStatus() throws Exception {
        Vector2D panTilt = new Vector2D();
        panTilt.setX(0.25f);
        panTilt.setY(-0.5f);
        Vector1D zoom = new Vector1D();
        zoom.setX(0.75f);
        PTZVector position = new PTZVector();
        position.setPanTilt(panTilt);
        position.setZoom(zoom);
        PTZStatus status = new PTZStatus();
        status.setPosition(position);

        StringWriter xml = new StringWriter();
        PTZStatus back = roundTrip(status, "PTZStatus", xml);

        assertTrue(xml.toString().contains("=\"" + NS + "\""), xml.toString());
        assertTrue(xml.toString().matches("(?s).*<(\\w+:)?Position>\\s*<(\\w+:)?PanTilt x=\"0.25\" y=\"-0.5\"/>\\s*<(\\w+:)?Zoom x=\"0.75\"/>.*"), xml.toString());
        assertEquals(0.25f, back.getPosition().getPanTilt().getX());
        assertEquals(-0.5f, back.getPosition().getPanTilt().getY());
        assertEquals(0.75f, back.getPosition().getZoom().getX());
    }

    @Test
    void networkInterfaceSetConfiguration() throws Exception {
        PrefixedIPv4Address address = new PrefixedIPv4Address();
        address.setAddress("10.1.2.3");
        address.setPrefixLength(8);
        IPv4NetworkInterfaceSetConfiguration ipv4 = new IPv4NetworkInterfaceSetConfiguration();
        ipv4.setEnabled(true);
        ipv4.setManual(address);
        ipv4.setDHCP(false);
        NetworkInterfaceSetConfiguration config = new NetworkInterfaceSetConfiguration();
        config.setEnabled(true);
        config.setMTU(16436);
        config.setIPv4(ipv4);

        StringWriter xml = new StringWriter();
        NetworkInterfaceSetConfiguration back = roundTrip(config, "NetworkInterface", xml);

        assertTrue(xml.toString().contains("=\"" + NS + "\""), xml.toString());
        assertTrue(xml.toString().matches("(?s).*<(\\w+:)?MTU>16436</(\\w+:)?MTU>\\s*<(\\w+:)?IPv4>.*<(\\w+:)?Manual>\\s*<(\\w+:)?Address>10.1.2.3</.*"), xml.toString());
        assertEquals(true, back.isEnabled());
        assertEquals(16436, back.getMTU());
        assertEquals(true, back.getIPv4().isEnabled());
        assertEquals(false, back.getIPv4().isDHCP());
        assertEquals("10.1.2.3", back.getIPv4().getManual().getAddress());
        assertEquals(8, back.getIPv4().getManual().getPrefixLength());
    }
}
