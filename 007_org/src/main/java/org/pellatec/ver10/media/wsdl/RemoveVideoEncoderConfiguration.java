package org.pellatec.ver10.media.wsdl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Request wrapper with a single ProfileToken element; required=true is a schema hint that is not
 * enforced at runtime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken"
})
@XmlRootElement(name = "RemoveVideoEncoderConfiguration")
public class RemoveVideoEncoderConfiguration {

    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
