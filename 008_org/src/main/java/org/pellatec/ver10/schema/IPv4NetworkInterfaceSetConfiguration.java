/*
 * Binds the Enabled, Manual and DHCP settings of an IPv4 interface in that element order. Each
 * field may be null, and JAXB omits the matching element in that case.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the IPv4NetworkInterfaceSetConfiguration complex type. Manual holds the one
 * address the callers set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IPv4NetworkInterfaceSetConfiguration", propOrder = {
    "enabled",
    "manual",
    "dhcp"
})
public class IPv4NetworkInterfaceSetConfiguration {

    // Boxed Booleans keep three states: true, false, or null for an element that is absent.
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    @XmlElement(name = "Manual")
    protected PrefixedIPv4Address manual;
    @XmlElement(name = "DHCP")
    protected Boolean dhcp;

    // The result may be null, and unboxing it to a boolean would then throw NullPointerException.
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public PrefixedIPv4Address getManual() {
        return manual;
    }

    public void setManual(PrefixedIPv4Address value) {
        this.manual = value;
    }

    // The field may be null when DHCP was never set.
    public Boolean isDHCP() {
        return dhcp;
    }

    public void setDHCP(Boolean value) {
        this.dhcp = value;
    }

}
