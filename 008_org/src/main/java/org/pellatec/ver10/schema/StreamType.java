/*
 * Maps two stream kinds to their XML text, which uses hyphens that Java constant names cannot
 * hold.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StreamType simple type.
 */
@XmlType(name = "StreamType")
@XmlEnum
public enum StreamType {

    /**
     * The XML text "RTP-Unicast" becomes the constant RTP_UNICAST.
     */
    @XmlEnumValue("RTP-Unicast")
    RTP_UNICAST("RTP-Unicast"),
    @XmlEnumValue("RTP-Multicast")
    RTP_MULTICAST("RTP-Multicast");

    private final String value;

    StreamType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. Input "rtp-unicast" or null finds
     * nothing and throws IllegalArgumentException.
     */
    public static StreamType fromValue(String v) {
        for (StreamType c : StreamType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
