package org.pellatec.ver10.media.wsdl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Request wrapper with one required ProfileToken; renaming the field does not change the XML name,
 * which is fixed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken"
})
@XmlRootElement(name = "RemovePTZConfiguration")
public class RemovePTZConfiguration {

    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
