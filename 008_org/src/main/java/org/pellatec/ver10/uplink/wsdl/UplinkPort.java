package org.pellatec.ver10.uplink.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * API definition of the Uplink service.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", name = "UplinkPort")
@XmlSeeAlso({org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class, ObjectFactory.class, org.pellatec.ver10.schema.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.oasis_open.docs.wsn.t_1.ObjectFactory.class, org.w3._2003._05.soap_envelope.ObjectFactory.class, org.w3._2005._05.xmlmime.ObjectFactory.class})
public interface UplinkPort {

    /**
     * This operation returns the capabilities of the Uplink interface.
     */
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.GetServiceCapabilitiesResponse")
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/uplink/wsdl/GetServiceCapabilities")
    public org.pellatec.ver10.uplink.wsdl.Capabilities getServiceCapabilities();

    /**
     * Returns all configured Uplink Connections.
     */
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl")
    @RequestWrapper(localName = "GetUplinks", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.GetUplinks")
    @ResponseWrapper(localName = "GetUplinksResponse", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.GetUplinksResponse")
    @WebMethod(operationName = "GetUplinks", action = "http://www.pellatec.org/ver10/uplink/wsdl/GetUplinks")
    public java.util.List<org.pellatec.ver10.uplink.wsdl.Configuration> getUplinks();

    /**
     * Deletes a configured Uplink Connection.
     */
    @RequestWrapper(localName = "DeleteUplink", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.DeleteUplink")
    @ResponseWrapper(localName = "DeleteUplinkResponse", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.DeleteUplinkResponse")
    @WebMethod(operationName = "DeleteUplink", action = "http://www.pellatec.org/ver10/uplink/wsdl/DeleteUplink")
    public void deleteUplink(
        @WebParam(name = "RemoteAddress", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl")
        java.lang.String remoteAddress
    );

    /**
     * Adds or modifies a configured Uplink Connection.
     */
    @RequestWrapper(localName = "SetUplink", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.SetUplink")
    @ResponseWrapper(localName = "SetUplinkResponse", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl", className = "org.pellatec.ver10.uplink.wsdl.SetUplinkResponse")
    @WebMethod(operationName = "SetUplink", action = "http://www.pellatec.org/ver10/uplink/wsdl/SetUplink")
    public void setUplink(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/uplink/wsdl")
        org.pellatec.ver10.uplink.wsdl.Configuration configuration
    );
}
