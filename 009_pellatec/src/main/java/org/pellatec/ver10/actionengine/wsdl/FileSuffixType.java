/*
 * Maps the XML string values of FileSuffixType to enum constants and back.
 */
package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FileSuffixType simple type; only the constants used are listed.
 */
@XmlType(name = "FileSuffixType")
@XmlEnum
public enum FileSuffixType {

    @XmlEnumValue("None")
    NONE("None");

    private final String value;

    FileSuffixType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v with each constant's value using equals, so matching is exact and case-sensitive:
     * "None" gives NONE, while "none" or any other string, null included, throws
     * IllegalArgumentException carrying v.
     */
    public static FileSuffixType fromValue(String v) {
        for (FileSuffixType c : FileSuffixType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
