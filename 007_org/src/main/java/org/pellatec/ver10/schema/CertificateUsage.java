package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Certificate usage value with its required "Critical" attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateUsage", propOrder = {
    "value"
})
public class CertificateUsage {

    // The element text maps to this field, so the type carries no child elements; with @XmlValue
    // present, every other field must be an attribute.
    @XmlValue
    protected String value;
    // Being a primitive, the attribute always marshals, as false when never set; an absent
    // attribute also reads back as false.
    @XmlAttribute(name = "Critical", required = true)
    protected boolean critical;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        // Returns null when the element had no text node.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the critical property.
     * 
     */
    public boolean isCritical() {
        return critical;
    }

    /**
     * Sets the value of the critical property.
     * 
     */
    public void setCritical(boolean value) {
        this.critical = value;
    }

}
