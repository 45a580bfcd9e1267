package stubs.onvif;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.UUID;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**
 * WS-Discovery responder of the stand-in: listens on UDP at 127.0.0.1 and answers every Probe
 * with one ProbeMatch (the stand-in's device service URL and scopes), sent back to the prober.
 */
public class WsDiscoveryResponder implements Runnable {

    static final String WSD_NS = "http://schemas.xmlsoap.org/ws/2005/04/discovery";
    static final String WSA_NS = "http://schemas.xmlsoap.org/ws/2004/08/addressing";

    private final OnvifDeviceStandIn device;
    private final DatagramSocket socket;
    private final String endpointId = "urn:uuid:" + UUID.randomUUID();

    WsDiscoveryResponder(OnvifDeviceStandIn device, int port) throws SocketException {
        this.device = device;
        this.socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "ws-discovery-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    int getPort() {
        return socket.getLocalPort();
    }

    void close() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buf = new byte[65535];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                String messageId = probeMessageId(packet);
                if (messageId == null) {
                    continue;
                }
                // Counts and answers every Probe without comparing the Types or Scopes it asks
                // for, unlike a WS-Discovery target service, which sends a ProbeMatch only when it
                // matches them.
                device.probes.incrementAndGet();
                byte[] reply = probeMatches(messageId).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    // The MessageID of a Probe ("" if it has none), or null for anything else.
    private static String probeMessageId(DatagramPacket packet) {
        try {
            SOAPMessage message = MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL)
                    .createMessage(null, new ByteArrayInputStream(packet.getData(), packet.getOffset(), packet.getLength()));
            if (!message.getSOAPBody().getChildElements(new QName(WSD_NS, "Probe")).hasNext()) {
                return null;
            }
            Iterator<?> ids = message.getSOAPHeader() == null ? null
                    : message.getSOAPHeader().getChildElements(new QName(WSA_NS, "MessageID"));
            return ids != null && ids.hasNext() ? ((SOAPElement) ids.next()).getValue().trim() : "";
        } catch (SOAPException | IOException e) {
            return null;
        }
    }

    private String probeMatches(String relatesTo) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:a=\"" + WSA_NS + "\""
                + " xmlns:d=\"" + WSD_NS + "\" xmlns:dn=\"http://www.pellatec.org/ver10/network/wsdl\">"
                + "<s:Header>"
                + "<a:MessageID>uuid:" + UUID.randomUUID() + "</a:MessageID>"
                + "<a:RelatesTo>" + relatesTo + "</a:RelatesTo>"
                + "<a:To>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:To>"
                + "<a:Action>" + WSD_NS + "/ProbeMatches</a:Action>"
                + "</s:Header>"
                + "<s:Body><d:ProbeMatches><d:ProbeMatch>"
                + "<a:EndpointReference><a:Address>" + endpointId + "</a:Address></a:EndpointReference>"
                + "<d:Types>dn:NetworkVideoTransmitter</d:Types>"
                + "<d:Scopes>" + device.scopes() + "</d:Scopes>"
                + "<d:XAddrs>" + device.getDeviceUrl() + "</d:XAddrs>"
                + "<d:MetadataVersion>1</d:MetadataVersion>"
                + "</d:ProbeMatch></d:ProbeMatches></s:Body>"
                + "</s:Envelope>";
    }
}
