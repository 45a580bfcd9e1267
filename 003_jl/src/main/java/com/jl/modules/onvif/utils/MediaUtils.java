package com.jl.modules.onvif.utils;

import com.jl.modules.onvif.soap.OnvifDevice;
import org.pellatec.ver10.schema.StreamSetup;
import org.pellatec.ver10.schema.StreamType;
import org.pellatec.ver10.schema.Transport;
import org.pellatec.ver10.schema.TransportProtocol;

import java.net.URL;

/**
 * Media helpers for ONVIF devices.
 */
public class MediaUtils {

    /**
     * The device at http://&lt;ip&gt;/onvif/device_service with these credentials, using the given
     * media profile, or null if it cannot be set up.
     */
    public static OnvifDevice getOnvifCredentials(String ip, String username, String password, String profileToken) {
        try {
            // ip goes into the URL authority, so "host:port" also works.
            OnvifDevice device = new OnvifDevice(new URL("http://" + ip + art.libraries.onvif.OnvifDevice.DEVICE_SERVICE), username, password);
            device.setProfileToken(profileToken);
            return device;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The unicast stream URI of the device's profile (Media GetStreamUri). The number picks the
     * transport protocol: 0 UDP, 1 TCP, 2 RTSP, 3 HTTP.
     */
    public static String getRtspUrl(OnvifDevice device, int protocol) {
        Transport transport = new Transport();
        // Index into the enum's declaration order; out of range throws
        // ArrayIndexOutOfBoundsException.
        transport.setProtocol(TransportProtocol.values()[protocol]);
        StreamSetup setup = new StreamSetup();
        setup.setStream(StreamType.RTP_UNICAST);
        setup.setTransport(transport);
        // Needs a profile token set first; the first call also binds the media port.
        return device.getMedia().getStreamUri(setup, device.getProfileToken()).getUri();
    }
}
