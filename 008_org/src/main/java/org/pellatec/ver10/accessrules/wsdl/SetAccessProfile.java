package org.pellatec.ver10.accessrules.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This operation set/overwrites element in the store of received access profiles.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AccessProfile" type="{http://www.pellatec.org/ver10/accessrules/wsdl}AccessProfile"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accessProfile"
})
@XmlRootElement(name = "SetAccessProfile")
public class SetAccessProfile {

    // Marked required, so the schema expects an AccessProfile element here, but JAXB does not
    // check this on marshalling; leaving the field null writes no element at all.
    @XmlElement(name = "AccessProfile", required = true)
    protected AccessProfile accessProfile;

    /**
     * Gets the value of the accessProfile property.
     * 
     * @return
     *     possible object is
     *     {@link AccessProfile }
     *     
     */
    public AccessProfile getAccessProfile() {
        // Returns null until a value is set or unmarshalled from a SetAccessProfile element.
        return accessProfile;
    }

    /**
     * Sets the value of the accessProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessProfile }
     *     
     */
    public void setAccessProfile(AccessProfile value) {
        // Stores the reference as given; no null check is made here, so a null only shows up once
        // the message is marshalled.
        this.accessProfile = value;
    }

}
