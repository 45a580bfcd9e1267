/*
 * A JAX-WS client for the device IO web service. The static block resolves the WSDL once, as a
 * class-path resource, when the class loads. The constructors without a URL use that stored
 * location, and the others take a URL and, optionally, a service name from the caller.
 * getDeviceIOPort returns a DeviceIOPort proxy for one fixed port name, optionally configured with
 * features.
 */
package org.pellatec.ver10.deviceio.wsdl;

import art.libraries.onvif.OnvifDevice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceIOPService", 
                  wsdlLocation = "data/art.library.onvif/deviceio.wsdl",
                  targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl") 
public class DeviceIOPService extends Service
{

    /**
     * Set once at class load, and null when the resource is not found, because getResource returns
     * null rather than throwing.
     */
    private final static URL DEVICEIOPSERVICE_WSDL_LOCATION;
    /**
     * Keeps a lookup failure so it can be rethrown from the constructors instead of breaking class
     * initialization.
     */
    private final static WebServiceException DEVICEIOPSERVICE_EXCEPTION;
    private final static QName DEVICEIOPSERVICE_QNAME = new QName("http://www.pellatec.org/ver10/deviceIO/wsdl", "DeviceIOPService");

    static 
    {
        // Both locals start as null, so each final field is assigned exactly once on either path.
        URL url = null;
        WebServiceException e = null;
        try 
        { 
        	// the wsdl is loaded as a resource through the class loader
            url = OnvifDevice.class.getClassLoader().getResource("data/art.library.onvif/deviceio.wsdl");
        } 
        catch (Exception ex) 
        {
            e = new WebServiceException(ex);
        }
        DEVICEIOPSERVICE_WSDL_LOCATION = url;
        DEVICEIOPSERVICE_EXCEPTION = e;
    }

    public DeviceIOPService() 
    {
        // Fails here with the stored exception if the lookup failed; a null location is passed on
        // to Service unchanged.
        super(__getWsdlLocation(), DEVICEIOPSERVICE_QNAME);
    }

    public DeviceIOPService(WebServiceFeature ... features) 
    {
        super(__getWsdlLocation(), DEVICEIOPSERVICE_QNAME, features);
    }

    public DeviceIOPService(URL wsdlLocation) 
    {
        super(wsdlLocation, DEVICEIOPSERVICE_QNAME);
    }

    public DeviceIOPService(URL wsdlLocation, WebServiceFeature ... features) 
    {
        super(wsdlLocation, DEVICEIOPSERVICE_QNAME, features);
    }

    public DeviceIOPService(URL wsdlLocation, QName serviceName) 
    {
        super(wsdlLocation, serviceName);
    }

    public DeviceIOPService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) 
    {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns DeviceIOPort
     */
    @WebEndpoint(name = "DeviceIOPort")
    public DeviceIOPort getDeviceIOPort() 
    {
        // The QName must name a port in the loaded WSDL, or getPort fails.
        return super.getPort(new QName("http://www.pellatec.org/ver10/deviceIO/wsdl", "DeviceIOPort"), DeviceIOPort.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DeviceIOPort
     */
    @WebEndpoint(name = "DeviceIOPort")
    public DeviceIOPort getDeviceIOPort(WebServiceFeature... features) 
    {
        return super.getPort(new QName("http://www.pellatec.org/ver10/deviceIO/wsdl", "DeviceIOPort"), DeviceIOPort.class, features);
    }

    private static URL __getWsdlLocation() 
    {
        // The same exception instance is thrown on every call, so each default-location
        // constructor fails the same way.
        if (DEVICEIOPSERVICE_EXCEPTION != null) 
        {
            throw DEVICEIOPSERVICE_EXCEPTION;
        }
        return DEVICEIOPSERVICE_WSDL_LOCATION;
    }

}
