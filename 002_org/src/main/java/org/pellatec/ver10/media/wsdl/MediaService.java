package org.pellatec.ver10.media.wsdl;

import art.libraries.onvif.OnvifDevice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Client factory of the media service; the WSDL is loaded from the classpath.
 */
@WebServiceClient(name = "MediaService", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", wsdlLocation = "data/art.library.onvif/media.wsdl")
public class MediaService extends Service {

    private final static URL MEDIASERVICE_WSDL_LOCATION;
    private final static WebServiceException MEDIASERVICE_EXCEPTION;
    private final static QName MEDIASERVICE_QNAME = new QName("http://www.pellatec.org/ver10/media/wsdl", "MediaService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = OnvifDevice.class.getClassLoader().getResource("data/art.library.onvif/media.wsdl");
        } catch (Exception ex) {
            e = new WebServiceException(ex);
        }
        MEDIASERVICE_WSDL_LOCATION = url;
        MEDIASERVICE_EXCEPTION = e;
    }

    public MediaService() {
        super(__getWsdlLocation(), MEDIASERVICE_QNAME);
    }

    public MediaService(WebServiceFeature... features) {
        super(__getWsdlLocation(), MEDIASERVICE_QNAME, features);
    }

    public MediaService(URL wsdlLocation) {
        super(wsdlLocation, MEDIASERVICE_QNAME);
    }

    @WebEndpoint(name = "MediaPort")
    public Media getMediaPort() {
        return super.getPort(new QName("http://www.pellatec.org/ver10/media/wsdl", "MediaPort"), Media.class);
    }

    @WebEndpoint(name = "MediaPort")
    public Media getMediaPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.pellatec.org/ver10/media/wsdl", "MediaPort"), Media.class, features);
    }

    private static URL __getWsdlLocation() {
        if (MEDIASERVICE_EXCEPTION != null) {
            throw MEDIASERVICE_EXCEPTION;
        }
        return MEDIASERVICE_WSDL_LOCATION;
    }
}
