package org.pellatec.ver10.device.wsdl;

import art.libraries.onvif.OnvifDevice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Client factory of the device management service; the WSDL is loaded from the classpath.
 */
@WebServiceClient(name = "DeviceService", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", wsdlLocation = "data/art.library.onvif/devicemgmt.wsdl")
public class DeviceService extends Service {

    private final static URL DEVICESERVICE_WSDL_LOCATION;
    private final static WebServiceException DEVICESERVICE_EXCEPTION;
    private final static QName DEVICESERVICE_QNAME = new QName("http://www.pellatec.org/ver10/device/wsdl", "DeviceService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = OnvifDevice.class.getClassLoader().getResource("data/art.library.onvif/devicemgmt.wsdl");
        } catch (Exception ex) {
            e = new WebServiceException(ex);
        }
        DEVICESERVICE_WSDL_LOCATION = url;
        DEVICESERVICE_EXCEPTION = e;
    }

    public DeviceService() {
        super(__getWsdlLocation(), DEVICESERVICE_QNAME);
    }

    public DeviceService(WebServiceFeature... features) {
        super(__getWsdlLocation(), DEVICESERVICE_QNAME, features);
    }

    public DeviceService(URL wsdlLocation) {
        super(wsdlLocation, DEVICESERVICE_QNAME);
    }

    @WebEndpoint(name = "DevicePort")
    public Device getDevicePort() {
        return super.getPort(new QName("http://www.pellatec.org/ver10/device/wsdl", "DevicePort"), Device.class);
    }

    @WebEndpoint(name = "DevicePort")
    public Device getDevicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.pellatec.org/ver10/device/wsdl", "DevicePort"), Device.class, features);
    }

    private static URL __getWsdlLocation() {
        if (DEVICESERVICE_EXCEPTION != null) {
            throw DEVICESERVICE_EXCEPTION;
        }
        return DEVICESERVICE_WSDL_LOCATION;
    }
}
