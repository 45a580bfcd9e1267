/*
 * Wraps a single AuthenticationProfile as the body of a SetAuthenticationProfile request. JAXB
 * reads and writes the field directly and names its element AuthenticationProfile.
 */
package org.pellatec.ver10.authenticationbehavior.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the SetAuthenticationProfile element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "authenticationProfile"
})
@XmlRootElement(name = "SetAuthenticationProfile")
public class SetAuthenticationProfile {

    @XmlElement(name = "AuthenticationProfile")
    protected AuthenticationProfile authenticationProfile;

    public AuthenticationProfile getAuthenticationProfile() {
        return authenticationProfile;
    }

    // The reference is stored as given. If it is null, the AuthenticationProfile element is left
    // out when the request is marshalled.
    public void setAuthenticationProfile(AuthenticationProfile value) {
        this.authenticationProfile = value;
    }

}
