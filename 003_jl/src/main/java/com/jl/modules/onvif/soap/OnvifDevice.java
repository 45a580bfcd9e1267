package com.jl.modules.onvif.soap;

import org.pellatec.ver10.device.wsdl.Device;

import javax.xml.soap.SOAPException;
import java.net.ConnectException;
import java.net.URL;

/**
 * An ONVIF device reached at its device-service URL with a user and password. For now it only
 * holds the connection data; the Device port is not built yet.
 */
public class OnvifDevice {

    private final URL url;
    private final String username;
    private final String password;
    private Device device;

    public OnvifDevice(URL url, String username, String password) throws ConnectException, SOAPException {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    /**
     * The device management port (null until the port is built).
     */
    public Device getDevice() {
        return device;
    }
}
