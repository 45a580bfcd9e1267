package org.pellatec.ver10.deviceio.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The device IO service, with the one operation its callers use.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl", name = "DeviceIOPort")
@XmlSeeAlso({
    org.pellatec.ver10.schema.ObjectFactory.class
})
public interface DeviceIOPort {

    /**
     * Returns the capabilities of the device IO service.
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/deviceIO/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl", className = "org.pellatec.ver10.deviceio.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/deviceIO/wsdl", className = "org.pellatec.ver10.deviceio.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities getServiceCapabilities();

}
