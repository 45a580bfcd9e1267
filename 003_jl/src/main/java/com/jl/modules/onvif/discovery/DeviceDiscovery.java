/*
 * Finds devices on the local network with WS-Discovery. A search sends one SOAP 1.2 Probe as a
 * single UDP datagram to the configured address and port. It then keeps receiving replies on the
 * same socket until the total timeout has passed, parsing the ProbeMatch elements of each reply
 * into the result map. The static address, port and timeout are read when a search starts, so a
 * change affects later searches only. An I/O or SOAP error while building or sending ends the
 * search with whatever was gathered, and replies that cannot be parsed are ignored.
 */
package com.jl.modules.onvif.discovery;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * WS-Discovery of devices: a Probe over UDP, then every ProbeMatch received within the timeout,
 * as service URL (XAddrs) -> its space-separated scopes.
 */
public class DeviceDiscovery {

    /**
     * Namespaces used to build the probe headers and body; WSD_NS is also used to find ProbeMatch,
     * Scopes and XAddrs in replies.
     */
    public static final String WSD_NS = "http://schemas.xmlsoap.org/ws/2005/04/discovery";
    public static final String WSA_NS = "http://schemas.xmlsoap.org/ws/2004/08/addressing";

    // Where the probe is sent and how long replies are awaited: the system properties
    // onvif.discovery.address, .port and .timeout, or set by the application before a search.
    public static volatile String address = System.getProperty("onvif.discovery.address", "239.255.255.250");
    public static volatile int port = Integer.getInteger("onvif.discovery.port", 3702);
    /**
     * A total wait across all replies in milliseconds, not a wait per reply.
     */
    public static volatile int timeoutMillis = Integer.getInteger("onvif.discovery.timeout", 3000);

    /**
     * Every discovered device URL.
     */
    public static Map<URL, Object> discoverWsDevicesAsUrls() {
        // ".*" matches any scheme and any path, including an empty path.
        return discoverWsDevicesAsUrls(".*", ".*");
    }

    /**
     * Discovered device URLs whose scheme and path match the given regular expressions.
     */
    public static Map<URL, Object> discoverWsDevicesAsUrls(String regexpProtocol, String regexpPath) {
        Map<URL, Object> result = new LinkedHashMap<>();
        // An invalid pattern throws PatternSyntaxException here, before anything is sent.
        Pattern protocol = Pattern.compile(regexpProtocol);
        Pattern path = Pattern.compile(regexpPath);
        // An unbound socket on an ephemeral port that receives the replies; try-with-resources
        // closes it on every exit path.
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] probe = probe();
            socket.send(new DatagramPacket(probe, probe.length, InetAddress.getByName(address), port));
            // The deadline is fixed once. For example, with a timeout of 3000 ms and a reply at
            // 1200 ms, 1800 ms are left for the next receive.
            long end = System.currentTimeMillis() + timeoutMillis;
            // 65535 bytes holds any UDP payload, so no reply is truncated. The buffer is reused
            // because each packet is fully parsed before the next receive.
            byte[] buf = new byte[65535];
            while (true) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                // left is always positive here, which matters because setSoTimeout(0) would mean
                // waiting forever.
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    // No reply arrived in the remaining time, so the deadline has passed.
                    break;
                }
                readMatches(packet, protocol, path, result);
            }
        } catch (IOException | SOAPException e) {
            // The failure shows only on stderr; the caller gets the partial or empty map.
            e.printStackTrace();
        }
        return result;
    }

    private static byte[] probe() throws SOAPException, IOException {
        SOAPMessage message = MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL).createMessage();
        SOAPEnvelope envelope = message.getSOAPPart().getEnvelope();
        SOAPHeader header = envelope.getHeader();
        // Each probe gets a new random MessageID.
        header.addChildElement("MessageID", "a", WSA_NS).addTextNode("uuid:" + UUID.randomUUID());
        header.addChildElement("To", "a", WSA_NS).addTextNode("urn:schemas-xmlsoap-org:ws:2005:04:discovery");
        header.addChildElement("Action", "a", WSA_NS).addTextNode(WSD_NS + "/Probe");
        // An empty Probe with no Types or Scopes filter asks every listening target to answer.
        envelope.getBody().addChildElement("Probe", "d", WSD_NS);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        return out.toByteArray();
    }

    // A reply that is no SOAP 1.2 message is skipped.
    private static void readMatches(DatagramPacket packet, Pattern protocol, Pattern path, Map<URL, Object> result) {
        NodeList matches;
        try {
            // Only the received bytes are parsed, using offset and length, because the shared
            // buffer is larger than the reply and still holds data from earlier packets.
            SOAPMessage message = MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL)
                    .createMessage(null, new ByteArrayInputStream(packet.getData(), packet.getOffset(), packet.getLength()));
            // Elements are matched by namespace and local name, so the reply can use any prefix.
            matches = message.getSOAPBody().getElementsByTagNameNS(WSD_NS, "ProbeMatch");
        } catch (SOAPException | IOException e) {
            return;
        }
        for (int i = 0; i < matches.getLength(); i++) {
            Element match = (Element) matches.item(i);
            String scopes = text(match, "Scopes");
            // XAddrs can list several addresses separated by whitespace, and each becomes its own
            // key with the same scopes. An absent XAddrs gives "", which splits into one empty
            // entry that is skipped below.
            for (String xaddr : text(match, "XAddrs").split("\\s+")) {
                if (xaddr.isEmpty()) {
                    continue;
                }
                try {
                    URL url = new URL(xaddr);
                    if (protocol.matcher(url.getProtocol()).matches() && path.matcher(url.getPath()).matches()) {
                        result.put(url, scopes);
                    }
                } catch (MalformedURLException e) {
                    // not a URL: skipped
                }
            }
        }
    }

    private static String text(Element match, String name) {
        NodeList list = match.getElementsByTagNameNS(WSD_NS, name);
        // Whitespace runs collapse to single spaces, so a scope list spread over several lines
        // comes out as one space-separated string.
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim().replaceAll("\\s+", " ");
    }
}
