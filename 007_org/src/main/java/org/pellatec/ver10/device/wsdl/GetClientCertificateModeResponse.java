package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This response contains a flag which is set to true if Client Certification is enabled.
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "enabled"
})
@XmlRootElement(name = "GetClientCertificateModeResponse")
public class GetClientCertificateModeResponse {

    // A primitive boolean cannot express absence, so a missing Enabled element reads as false.
    @XmlElement(name = "Enabled")
    protected boolean enabled;

    /**
     * Gets the value of the enabled property.
     *
     */
    public boolean isEnabled() {
        // Defaults to false until set or unmarshalled.
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     */
    public void setEnabled(boolean value) {
        // Marshalling always writes Enabled, even when false.
        this.enabled = value;
    }

}
