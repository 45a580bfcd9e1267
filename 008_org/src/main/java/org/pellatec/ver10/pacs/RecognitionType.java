/*
 * Maps each recognition kind to the prefixed string used in XML, so JAXB writes and reads the enum
 * by that string rather than by constant name.
 */
package org.pellatec.ver10.pacs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RecognitionType")
@XmlEnum
public enum RecognitionType {
    @XmlEnumValue("pt:Card")
    PT_CARD("pt:Card"),
    @XmlEnumValue("pt:PIN")
    PT_PIN("pt:PIN"),
    @XmlEnumValue("pt:Fingerprint")
    PT_FINGERPRINT("pt:Fingerprint"),
    @XmlEnumValue("pt:Face")
    PT_FACE("pt:Face"),
    @XmlEnumValue("pt:Iris")
    PT_IRIS("pt:Iris"),
    @XmlEnumValue("pt:Vein")
    PT_VEIN("pt:Vein"),
    @XmlEnumValue("pt:Palm")
    PT_PALM("pt:Palm"),
    @XmlEnumValue("pt:Retina")
    PT_RETINA("pt:Retina"),
    @XmlEnumValue("pt:LicensePlate")
    PT_LICENSE_PLATE("pt:LicensePlate"),
    @XmlEnumValue("pt:REX")
    PT_REX("pt:REX");
    private final String value;

    RecognitionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant comparing exact strings, so "pt:Card" gives PT_CARD while "Card" or a
     * different case throws IllegalArgumentException carrying the input; null also throws, since
     * no stored value equals null.
     */
    public static RecognitionType fromValue(String v) {
        for (RecognitionType c : RecognitionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
