package org.pellatec.ver10.appmgmt.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AppID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "appID"
})
@XmlRootElement(name = "Activate")
public class Activate {

    // The schema requires AppID, but a null value is not rejected here. Without schema validation,
    // marshalling a null simply leaves the required element out of the Activate request.
    @XmlElement(name = "AppID", required = true)
    protected String appID;

    /**
     * Gets the value of the appID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAppID() {
        // With field access, JAXB reads the field directly, so this getter plays no part in
        // unmarshalling.
        return appID;
    }

    /**
     * Sets the value of the appID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAppID(String value) {
        this.appID = value;
    }

}
