/*
 * Four transport protocols whose XML text is the constant name itself.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the TransportProtocol simple type.
 */
@XmlType(name = "TransportProtocol")
@XmlEnum
public enum TransportProtocol {

    UDP,
    TCP,
    RTSP,
    HTTP;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive: "udp" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static TransportProtocol fromValue(String v) {
        return valueOf(v);
    }

}
