package org.pellatec.ver20.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für StartStopMulticastStreaming complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="StartStopMulticastStreaming">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProfileToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StartStopMulticastStreaming", propOrder = {
    "profileToken"
})
public class StartStopMulticastStreaming {

    // The schema requires this element, but JAXB does not enforce it; a null token is left out of
    // the output without error.
    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    /**
     * Ruft den Wert der profileToken-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProfileToken() {
        // Null when the parsed message had no ProfileToken element.
        return profileToken;
    }

    /**
     * Legt den Wert der profileToken-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProfileToken(String value) {
        // The same type serves both start and stop requests, so the token alone names the profile
        // and nothing marks the direction.
        this.profileToken = value;
    }

}
