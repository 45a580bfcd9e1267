/*
 * Holds the response body of GetNetworkInterfaces. JAXB fills the list, which becomes the result
 * of Device.getNetworkInterfaces.
 */
package org.pellatec.ver10.device.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.NetworkInterface;

/**
 * Java class for the anonymous content of the GetNetworkInterfacesResponse element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "networkInterfaces"
})
@XmlRootElement(name = "GetNetworkInterfacesResponse")
public class GetNetworkInterfacesResponse {

    // One NetworkInterfaces element for each interface, filled through the field because of field
    // access.
    @XmlElement(name = "NetworkInterfaces", required = true)
    protected List<NetworkInterface> networkInterfaces;

    // Creates the list on first use and returns the live list, so callers add to it instead of
    // calling a setter.
    public List<NetworkInterface> getNetworkInterfaces() {
        if (networkInterfaces == null) {
            networkInterfaces = new ArrayList<NetworkInterface>();
        }
        return this.networkInterfaces;
    }

}
