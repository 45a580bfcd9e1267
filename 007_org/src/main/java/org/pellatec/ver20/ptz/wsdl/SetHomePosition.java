package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type bound to the root element; field order comes from propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken"
})
@XmlRootElement(name = "SetHomePosition")
public class SetHomePosition {

    // Required by the schema, yet null is not checked here; the element would then be omitted.
    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    /**
     * Gets the value of the profileToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProfileToken() {
        // Null until set or read from XML.
        return profileToken;
    }

    /**
     * Sets the value of the profileToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProfileToken(String value) {
        // Any value, null included, is stored without checks.
        this.profileToken = value;
    }

}
