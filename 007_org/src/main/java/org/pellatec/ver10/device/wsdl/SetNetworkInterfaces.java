/*
 * Carries the two arguments of Device.setNetworkInterfaces as the request body. propOrder writes
 * the interface token before the new configuration.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.NetworkInterfaceSetConfiguration;

/**
 * Java class for the anonymous content of the SetNetworkInterfaces element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "interfaceToken",
    "networkInterface"
})
@XmlRootElement(name = "SetNetworkInterfaces")
public class SetNetworkInterfaces {

    // required = true marks the element as mandatory in the schema. The field stays null until it
    // is set.
    @XmlElement(name = "InterfaceToken", required = true)
    protected String interfaceToken;
    // The new settings for the interface that the token names.
    @XmlElement(name = "NetworkInterface", required = true)
    protected NetworkInterfaceSetConfiguration networkInterface;

    public String getInterfaceToken() {
        return interfaceToken;
    }

    public void setInterfaceToken(String value) {
        this.interfaceToken = value;
    }

    public NetworkInterfaceSetConfiguration getNetworkInterface() {
        return networkInterface;
    }

    public void setNetworkInterface(NetworkInterfaceSetConfiguration value) {
        this.networkInterface = value;
    }

}
