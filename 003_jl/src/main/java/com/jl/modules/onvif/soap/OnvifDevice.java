package com.jl.modules.onvif.soap;

import art.libraries.onvif.UsernameTokenHandler;
import org.pellatec.ver10.device.wsdl.Device;
import org.pellatec.ver10.device.wsdl.DeviceService;
import org.pellatec.ver10.media.wsdl.Media;
import org.pellatec.ver10.media.wsdl.MediaService;

import javax.xml.soap.SOAPException;
import java.net.ConnectException;
import java.net.URL;

/**
 * An ONVIF device reached at its device-service URL with a user and password, through the JAX-WS
 * ports of the ONVIF library (UsernameToken on every request).
 */
public class OnvifDevice {

    private final URL url;
    private final String username;
    private final String password;
    private final Device device;
    private Media media;
    private String profileToken;

    public OnvifDevice(URL url, String username, String password) throws ConnectException, SOAPException {
        this.url = url;
        this.username = username;
        this.password = password;
        // The device port is bound here; the credentials are kept for binding the media port
        // later.
        this.device = UsernameTokenHandler.bind(new DeviceService().getDevicePort(), url.toString(), username, password);
    }

    /**
     * The device management port.
     */
    public Device getDevice() {
        return device;
    }

    /**
     * The media port, on the same host and port as the device service.
     */
    public Media getMedia() {
        // Bound on first use and reused after that.
        if (media == null) {
            // The authority keeps host and port; the device URL's path is replaced by the media
            // service path.
            String mediaUrl = url.getProtocol() + "://" + url.getAuthority() + art.libraries.onvif.OnvifDevice.MEDIA_SERVICE;
            media = UsernameTokenHandler.bind(new MediaService().getMediaPort(), mediaUrl, username, password);
        }
        return media;
    }

    /**
     * The media profile the stream calls use.
     */
    public String getProfileToken() {
        // null until setProfileToken is called.
        return profileToken;
    }

    public void setProfileToken(String profileToken) {
        this.profileToken = profileToken;
    }
}
