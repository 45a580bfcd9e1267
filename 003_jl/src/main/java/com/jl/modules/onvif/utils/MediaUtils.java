package com.jl.modules.onvif.utils;

import com.jl.modules.onvif.soap.OnvifDevice;

import java.net.URL;

/**
 * Media helpers for ONVIF devices. For now without the media service: no stream URL yet.
 */
public class MediaUtils {

    /**
     * The device at http://&lt;ip&gt;/onvif/device_service with these credentials, or null if it
     * cannot be set up.
     */
    public static OnvifDevice getOnvifCredentials(String ip, String username, String password, String profileToken) {
        try {
            return new OnvifDevice(new URL("http://" + ip + "/onvif/device_service"), username, password);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The RTSP stream URL of the device (null until the media service is used).
     */
    public static String getRtspUrl(OnvifDevice device, int streamIndex) {
        return null;
    }
}
