package org.pellatec.ver10.media.wsdl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Request wrapper holding one required ProfileToken element, mapped through the field and not the
 * getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken"
})
@XmlRootElement(name = "RemoveVideoAnalyticsConfiguration")
public class RemoveVideoAnalyticsConfiguration {

    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
