/*
 * Binds the content of the NetworkInterfaceSetConfiguration element to three nullable fields,
 * which JAXB reads and writes directly and keeps in the order Enabled, MTU, IPv4. A caller sets
 * only the parts to change; a field left null produces no element.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the NetworkInterfaceSetConfiguration complex type; unset parts are left out of
 * the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkInterfaceSetConfiguration", propOrder = {
    "enabled",
    "mtu",
    "iPv4"
})
public class NetworkInterfaceSetConfiguration {

    // Boolean rather than boolean, so null can mean "leave as is" instead of sending false.
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    // Integer rather than int, so an unset MTU is left out instead of being sent as 0.
    @XmlElement(name = "MTU")
    protected Integer mtu;
    @XmlElement(name = "IPv4")
    protected IPv4NetworkInterfaceSetConfiguration iPv4;

    // Returns a Boolean, so callers must handle null before unboxing.
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public Integer getMTU() {
        return mtu;
    }

    public void setMTU(Integer value) {
        this.mtu = value;
    }

    public IPv4NetworkInterfaceSetConfiguration getIPv4() {
        return iPv4;
    }

    public void setIPv4(IPv4NetworkInterfaceSetConfiguration value) {
        this.iPv4 = value;
    }

}
