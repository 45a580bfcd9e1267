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
 *         &lt;element name="AppID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlRootElement(name = "GetAppsInfo")
public class GetAppsInfo {

    // Optional in the schema, so a null value omits the element. The operation's documentation
    // says that leaving AppID out asks for information about every installed application.
    @XmlElement(name = "AppID")
    protected String appID;

    /**
     * Gets the value of the appID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAppID() {
        // Returns null when no AppID element was present in the request.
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
