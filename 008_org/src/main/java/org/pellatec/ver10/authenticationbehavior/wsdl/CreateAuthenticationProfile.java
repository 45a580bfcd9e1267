package org.pellatec.ver10.authenticationbehavior.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AuthenticationProfile" type="{http://www.pellatec.org/ver10/pacs}AuthenticationProfile"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "authenticationProfile"
})
@XmlRootElement(name = "CreateAuthenticationProfile")
public class CreateAuthenticationProfile {

    // The element type comes from the pacs namespace while this wrapper lives in the
    // authenticationbehavior namespace; both ObjectFactory classes are listed in XmlSeeAlso on the
    // port so JAXB knows both types. Required is a schema rule only, so a null field is just left
    // out of the request.
    @XmlElement(name = "AuthenticationProfile", required = true)
    protected AuthenticationProfile authenticationProfile;

    /**
     * Gets the value of the authenticationProfile property.
     * 
     * @return
     *     possible object is
     *     {@link AuthenticationProfile }
     *     
     */
    public AuthenticationProfile getAuthenticationProfile() {
        return authenticationProfile;
    }

    /**
     * Sets the value of the authenticationProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthenticationProfile }
     *     
     */
    public void setAuthenticationProfile(AuthenticationProfile value) {
        // Holds the caller's object itself, not a copy, so changing it after this call also
        // changes what is sent.
        this.authenticationProfile = value;
    }

}
