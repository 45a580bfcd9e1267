package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the AddressFormatType simple type: how a host address is written. No code
 * reads a constant; an XML attribute type needs them to be bound.
 */
@XmlType(name = "AddressFormatType")
@XmlEnum
public enum AddressFormatType {

    @XmlEnumValue("hostname")
    HOSTNAME("hostname"),

    @XmlEnumValue("ipv4")
    IPV_4("ipv4"),

    @XmlEnumValue("ipv6")
    IPV_6("ipv6"),

    /**
     * The capital E is the XML spelling. Unlike the other constants, this one is not lower case.
     */
    @XmlEnumValue("Extended")
    EXTENDED("Extended");

    private final String value;

    AddressFormatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "extended", "IPv4" or null all throw
     * IllegalArgumentException.
     */
    public static AddressFormatType fromValue(String v) {
        for (AddressFormatType c : AddressFormatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
