/*
 * Imitates an ONVIF camera in a single process, with none of a real camera's physical effects:
 * moves and network settings only change fields under the instance lock, which tests read back
 * through the getters.
 */
package stubs.onvif;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.pellatec.ver10.device.wsdl.Device;
import org.pellatec.ver10.deviceio.wsdl.Capabilities;
import org.pellatec.ver10.deviceio.wsdl.DeviceIOPort;
import org.pellatec.ver10.schema.MediaUri;
import org.pellatec.ver10.schema.NetworkInterface;
import org.pellatec.ver10.schema.NetworkInterfaceSetConfiguration;
import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Profile;
import org.pellatec.ver10.schema.StreamSetup;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;
import org.pellatec.ver20.ptz.wsdl.PTZ;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for an ONVIF network camera (pellatec namespaces, SOAP 1.2 over HTTP on 127.0.0.1):
 * device management (network interfaces), media (profiles, stream URI), PTZ (absolute and relative
 * move, status) and device IO (capabilities), each request checked against its UsernameToken
 * credentials; plus a WS-Discovery responder on UDP 127.0.0.1. Services live under
 * /onvif/device_service, /onvif/media_service, /onvif/ptz_service and /onvif/deviceio_service.
 *
 * Start: java ... stubs.onvif.OnvifDeviceStandIn [httpPort [discoveryPort [user [password]]]]
 * (defaults 18080, 3702, service, PASSWORD).
 */
public class OnvifDeviceStandIn {

    public static final String HOST = "127.0.0.1";
    public static final List<String> PROFILES = List.of("MediaProfile000", "MediaProfile001", "MediaProfile002");
    public static final String NAME = "StandInCam";
    public static final String HARDWARE = "SI-100";
    public static final String MAC = "02:00:00:00:00:01";
    public static final int AUDIO_SOURCES = 1, DIGITAL_INPUTS = 2, RELAY_OUTPUTS = 3, SERIAL_PORTS = 4;

    final String user;
    final String password;
    final AtomicInteger authFailures = new AtomicInteger();
    final AtomicInteger probes = new AtomicInteger();

    // PTZ state: position, the speed, profile and operation of the last move
    private float pan, tilt, zoom;
    private float[] lastSpeed;
    private String lastPtzToken;
    private String lastPtzOperation;

    // network interfaces by token
    private final Map<String, Iface> interfaces = new LinkedHashMap<>();
    private StreamSetup lastStreamSetup;

    private final HttpServer server;
    private final List<Endpoint> endpoints = new ArrayList<>();
    private final WsDiscoveryResponder discovery;

    /** One network interface of the stand-in. */
    public static class Iface {
        public String address;
        public int prefixLength;
        public Integer mtu;
        public Boolean dhcp;

        Iface(String address, int prefixLength, Integer mtu, Boolean dhcp) {
            this.address = address;
            this.prefixLength = prefixLength;
            this.mtu = mtu;
            this.dhcp = dhcp;
        }
    }

    /**
     * Starts the services on 127.0.0.1:httpPort and the responder on UDP 127.0.0.1:discoveryPort
     * (0 picks a free port for either).
     */
    public static OnvifDeviceStandIn start(int httpPort, int discoveryPort, String user, String password) throws IOException {
        return new OnvifDeviceStandIn(httpPort, discoveryPort, user, password);
    }

    private OnvifDeviceStandIn(int httpPort, int discoveryPort, String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        interfaces.put("eth0", new Iface(HOST, 8, 1500, false));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), httpPort), 0);
        publish("/onvif/device_service", new DeviceImpl(this));
        publish("/onvif/media_service", new MediaImpl(this));
        publish("/onvif/ptz_service", new PtzImpl(this));
        publish("/onvif/deviceio_service", new DeviceIOImpl());
        server.start();
        discovery = new WsDiscoveryResponder(this, discoveryPort);
    }

    @SuppressWarnings("rawtypes")
    private void publish(String path, Object implementor) {
        Endpoint endpoint = Endpoint.create(SOAPBinding.SOAP12HTTP_BINDING, implementor);
        List<Handler> chain = new ArrayList<>();
        chain.add(new UsernameTokenCheck(this));
        endpoint.getBinding().setHandlerChain(chain);
        endpoint.publish(server.createContext(path));
        endpoints.add(endpoint);
    }

    public void stop() {
        discovery.close();
        for (Endpoint endpoint : endpoints) {
            endpoint.stop();
        }
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getDiscoveryPort() {
        return discovery.getPort();
    }

    public String getDeviceUrl() {
        return "http://" + HOST + ":" + getPort() + "/onvif/device_service";
    }

    /** Scopes as sent in a ProbeMatch: type, name, hardware and MAC. */
    public String scopes() {
        String base = "onvif://www.pellatec.org/";
        return base + "type/video_encoder " + base + "type/ptz " + base + "name/" + NAME + " "
                + base + "hardware/" + HARDWARE + " " + base + "MAC/" + MAC;
    }

    public String streamUri(String profileToken) {
        return "rtsp://" + HOST + ":554/" + profileToken;
    }

    public synchronized void setPosition(float pan, float tilt, float zoom) {
        this.pan = pan;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    public synchronized float getPan() { return pan; }
    public synchronized float getTilt() { return tilt; }
    public synchronized float getZoom() { return zoom; }
    /** Pan-tilt x, y and zoom speed of the last move (null if none was given). */
    public synchronized float[] getLastSpeed() { return lastSpeed; }
    public synchronized String getLastPtzToken() { return lastPtzToken; }
    public synchronized String getLastPtzOperation() { return lastPtzOperation; }
    public synchronized StreamSetup getLastStreamSetup() { return lastStreamSetup; }
    public synchronized Iface getInterface(String token) { return interfaces.get(token); }
    public int getAuthFailures() { return authFailures.get(); }
    public int getProbes() { return probes.get(); }

    /**
     * Unlike a real camera, which travels to the target over time at the requested speed, this
     * sets the new position at once and only records the speed. Values are not clamped to any
     * range, and any profile token is accepted.
     */
    private synchronized void move(String operation, String token, PTZVector v, PTZSpeed speed, boolean relative) {
        lastPtzOperation = operation;
        lastPtzToken = token;
        if (v.getPanTilt() != null) {
            pan = (relative ? pan : 0) + v.getPanTilt().getX();
            tilt = (relative ? tilt : 0) + v.getPanTilt().getY();
        }
        if (v.getZoom() != null) {
            zoom = (relative ? zoom : 0) + v.getZoom().getX();
        }
        lastSpeed = speed == null || speed.getPanTilt() == null || speed.getZoom() == null ? null
                : new float[] {speed.getPanTilt().getX(), speed.getPanTilt().getY(), speed.getZoom().getX()};
    }

    /**
     * Only Position is filled in. ONVIF's PTZStatus also carries UtcTime and can carry MoveStatus,
     * and both are left unset here.
     */
    private synchronized PTZStatus status() {
        Vector2D panTilt = new Vector2D();
        panTilt.setX(pan);
        panTilt.setY(tilt);
        Vector1D z = new Vector1D();
        z.setX(zoom);
        PTZVector position = new PTZVector();
        position.setPanTilt(panTilt);
        position.setZoom(z);
        PTZStatus status = new PTZStatus();
        status.setPosition(position);
        return status;
    }

    /**
     * Only the token of each interface is reported. The address, prefix, MTU and DHCP values held
     * in Iface are never sent back, while an ONVIF device also reports Enabled and its IPv4
     * settings.
     */
    private synchronized List<NetworkInterface> networkInterfaces() {
        List<NetworkInterface> list = new ArrayList<>();
        for (String token : interfaces.keySet()) {
            NetworkInterface ni = new NetworkInterface();
            ni.setToken(token);
            list.add(ni);
        }
        return list;
    }

    private synchronized boolean setNetworkInterface(String token, NetworkInterfaceSetConfiguration config) {
        Iface iface = interfaces.get(token);
        if (iface == null) {
            throw new IllegalArgumentException("no network interface " + token);
        }
        if (config.getMTU() != null) {
            iface.mtu = config.getMTU();
        }
        if (config.getIPv4() != null) {
            if (config.getIPv4().getManual() != null) {
                iface.address = config.getIPv4().getManual().getAddress();
                iface.prefixLength = config.getIPv4().getManual().getPrefixLength();
            }
            if (config.getIPv4().isDHCP() != null) {
                iface.dhcp = config.getIPv4().isDHCP();
            }
        }
        // the new address takes effect without a reboot
        return false;
    }

    @WebService(endpointInterface = "org.pellatec.ver10.device.wsdl.Device", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl",
            serviceName = "DeviceService", portName = "DevicePort")
    public static class DeviceImpl implements Device {
        private final OnvifDeviceStandIn d;
        DeviceImpl(OnvifDeviceStandIn d) { this.d = d; }

        public List<NetworkInterface> getNetworkInterfaces() {
            return d.networkInterfaces();
        }

        public boolean setNetworkInterfaces(String interfaceToken, NetworkInterfaceSetConfiguration networkInterface) {
            return d.setNetworkInterface(interfaceToken, networkInterface);
        }
    }

    @WebService(endpointInterface = "stubs.onvif.StandInMedia", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl",
            serviceName = "MediaService", portName = "MediaPort")
    public static class MediaImpl implements StandInMedia {
        private final OnvifDeviceStandIn d;
        MediaImpl(OnvifDeviceStandIn d) { this.d = d; }

        public List<Profile> getProfiles() {
            List<Profile> list = new ArrayList<>();
            for (String token : PROFILES) {
                Profile p = new Profile();
                p.setToken(token);
                list.add(p);
            }
            return list;
        }

        public MediaUri getStreamUri(StreamSetup streamSetup, String profileToken) {
            if (!PROFILES.contains(profileToken)) {
                throw new IllegalArgumentException("no media profile " + profileToken);
            }
            synchronized (d) {
                d.lastStreamSetup = streamSetup;
            }
            MediaUri uri = new MediaUri();
            uri.setUri(d.streamUri(profileToken));
            return uri;
        }
    }

    @WebService(endpointInterface = "org.pellatec.ver20.ptz.wsdl.PTZ", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl",
            serviceName = "PtzService", portName = "PtzPort")
    public static class PtzImpl implements PTZ {
        private final OnvifDeviceStandIn d;
        PtzImpl(OnvifDeviceStandIn d) { this.d = d; }

        public void absoluteMove(String profileToken, PTZVector position, PTZSpeed speed) {
            d.move("AbsoluteMove", profileToken, position, speed, false);
        }

        public PTZStatus getStatus(String profileToken) {
            return d.status();
        }

        public void relativeMove(String profileToken, PTZVector translation, PTZSpeed speed) {
            d.move("RelativeMove", profileToken, translation, speed, true);
        }
    }

    @WebService(endpointInterface = "org.pellatec.ver10.deviceio.wsdl.DeviceIOPort", targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl",
            serviceName = "DeviceIOPService", portName = "DeviceIOPort")
    public static class DeviceIOImpl implements DeviceIOPort {

        /**
         * These counts are fixed constants and do not come from any configured inputs or outputs.
         */
        public Capabilities getServiceCapabilities() {
            Capabilities c = new Capabilities();
            c.setAudioSources(AUDIO_SOURCES);
            c.setDigitalInputs(DIGITAL_INPUTS);
            c.setRelayOutputs(RELAY_OUTPUTS);
            c.setSerialPorts(SERIAL_PORTS);
            return c;
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int discoveryPort = args.length > 1 ? Integer.parseInt(args[1]) : 3702;
        String user = args.length > 2 ? args[2] : "service";
        String password = args.length > 3 ? args[3] : "PASSWORD";
        OnvifDeviceStandIn d = start(httpPort, discoveryPort, user, password);
        System.out.println("ONVIF device stand-in: " + d.getDeviceUrl() + " (media, ptz, deviceio beside it), WS-Discovery udp "
                + HOST + ":" + d.getDiscoveryPort() + ", user " + user);
        Thread.currentThread().join();
    }
}
