/*
 * Defines the SOAP interface that a JAX-WS client proxy uses to call the device service. Each
 * method is one wrapped operation. Its arguments and result travel inside the request and response
 * wrapper classes of this package named on the method, and each operation is sent with its own
 * SOAP action URI. The network interface types come from the schema package, which @XmlSeeAlso
 * links to.
 */
package org.pellatec.ver10.device.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.NetworkInterface;
import org.pellatec.ver10.schema.NetworkInterfaceSetConfiguration;

/**
 * The device management service, with the operations its callers use.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", name = "Device")
@XmlSeeAlso({
    // Registering the schema package's ObjectFactory puts its types into the JAXB context, so
    // NetworkInterface and NetworkInterfaceSetConfiguration can be bound in requests and
    // responses.
    org.pellatec.ver10.schema.ObjectFactory.class
})
public interface Device {

    /**
     * Lists the network interfaces of the device.
     */
    @WebMethod(operationName = "GetNetworkInterfaces", action = "http://www.pellatec.org/ver10/device/wsdl/GetNetworkInterfaces")
    @WebResult(name = "NetworkInterfaces", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl")
    @RequestWrapper(localName = "GetNetworkInterfaces", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", className = "org.pellatec.ver10.device.wsdl.GetNetworkInterfaces")
    @ResponseWrapper(localName = "GetNetworkInterfacesResponse", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", className = "org.pellatec.ver10.device.wsdl.GetNetworkInterfacesResponse")
    public List<NetworkInterface> getNetworkInterfaces();

    /**
     * Sets the configuration of one network interface; returns whether the device needs a reboot
     * for it to take effect.
     */
    @WebMethod(operationName = "SetNetworkInterfaces", action = "http://www.pellatec.org/ver10/device/wsdl/SetNetworkInterfaces")
    @WebResult(name = "RebootNeeded", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl")
    @RequestWrapper(localName = "SetNetworkInterfaces", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", className = "org.pellatec.ver10.device.wsdl.SetNetworkInterfaces")
    @ResponseWrapper(localName = "SetNetworkInterfacesResponse", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl", className = "org.pellatec.ver10.device.wsdl.SetNetworkInterfacesResponse")
    public boolean setNetworkInterfaces(
        @WebParam(name = "InterfaceToken", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl")
        String interfaceToken,
        @WebParam(name = "NetworkInterface", targetNamespace = "http://www.pellatec.org/ver10/device/wsdl")
        NetworkInterfaceSetConfiguration networkInterface
    );

}
