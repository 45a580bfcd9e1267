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
 *         &lt;element name="License" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "appID",
        "license"
})
@XmlRootElement(name = "InstallLicense")
public class InstallLicense {

    // Optional, and it must precede License as propOrder fixes that order. The operation's
    // documentation says an empty AppID installs the license into every application.
    @XmlElement(name = "AppID")
    protected String appID;
    // License is required by the schema. It is described as base64 text but is held and marshalled
    // as an opaque String, never decoded or checked in this class.
    @XmlElement(name = "License", required = true)
    protected String license;

    /**
     * Gets the value of the appID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAppID() {
        return appID;
    }

    /**
     * Sets the value of the appID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAppID(String value) {
        // A null value leaves the AppID element out of the request entirely.
        this.appID = value;
    }

    /**
     * Gets the value of the license property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLicense() {
        return license;
    }

    /**
     * Sets the value of the license property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLicense(String value) {
        this.license = value;
    }

}
