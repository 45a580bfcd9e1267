package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PrefixedIPv4Address complex type: an IPv4 address and its prefix length.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrefixedIPv4Address", propOrder = {
    "address",
    "prefixLength"
})
public class PrefixedIPv4Address {

    // Stored as given, with no format check here, so any string reaches the XML.
    @XmlElement(name = "Address", required = true)
    protected String address;
    // A primitive int is always written, so an unset value goes out as 0 rather than being left
    // out.
    @XmlElement(name = "PrefixLength")
    protected int prefixLength;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public int getPrefixLength() {
        return prefixLength;
    }

    public void setPrefixLength(int value) {
        this.prefixLength = value;
    }

}
