/*
 * JAX-WS client for the PTZ service, whose port hands out PTZ proxies. A static block looks up the
 * WSDL on the classpath once per class load and keeps any failure from that lookup. The
 * constructors without a URL go through __getWsdlLocation, which rethrows that stored failure,
 * while those given a URL bypass it. Each getPtzPort call asks the service for a new port by the
 * fixed PtzPort QName.
 */
package org.pellatec.ver20.ptz.wsdl;

import art.libraries.onvif.OnvifDevice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "PtzService", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", wsdlLocation = "file:/C:/temp/wsdl2/ptz.wsdl")
public class PtzService extends Service {

    private final static URL PTZSERVICE_WSDL_LOCATION;
    private final static WebServiceException PTZSERVICE_EXCEPTION;
    private final static QName PTZSERVICE_QNAME = new QName("http://www.pellatec.org/ver20/ptz/wsdl", "PtzService");

    static {
        // Locals let both final fields be assigned exactly once, after the try finishes either
        // way.
        URL url = null;
        WebServiceException e = null;
        try {
            // getResource returns null rather than throwing when the file is absent, so a missing
            // WSDL leaves the URL null with no stored exception.
            url = OnvifDevice.class.getClassLoader().getResource("data/art.library.onvif/ptz.wsdl");
        } catch (Exception ex) {
            e = new WebServiceException(ex);
        }
        PTZSERVICE_WSDL_LOCATION = url;
        PTZSERVICE_EXCEPTION = e;
    }

    public PtzService() {
        super(__getWsdlLocation(), PTZSERVICE_QNAME);
    }

    public PtzService(WebServiceFeature... features) {
        super(__getWsdlLocation(), PTZSERVICE_QNAME, features);
    }

    /**
     * Uses the caller's WSDL URL, so the classpath lookup result and its stored failure play no
     * part.
     */
    public PtzService(URL wsdlLocation) {
        super(wsdlLocation, PTZSERVICE_QNAME);
    }

    public PtzService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, PTZSERVICE_QNAME, features);
    }

    public PtzService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PtzService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    
    @WebEndpoint(name = "PtzPort")
    public PTZ getPtzPort() {
        return super.getPort(new QName("http://www.pellatec.org/ver20/ptz/wsdl", "PtzPort"), PTZ.class);
    }

    @WebEndpoint(name = "PtzPort")
    public PTZ getPtzPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.pellatec.org/ver20/ptz/wsdl", "PtzPort"), PTZ.class, features);
    }

    /**
     * Throws the same stored exception on every call if the static lookup failed; otherwise
     * returns the URL, which may be null.
     */
    private static URL __getWsdlLocation() {
        if (PTZSERVICE_EXCEPTION != null) {
            throw PTZSERVICE_EXCEPTION;
        }
        return PTZSERVICE_WSDL_LOCATION;
    }
}
