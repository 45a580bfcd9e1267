/*
 * Carries one page of a GetAuthenticationProfileListResponse for JAXB, binding both fields
 * directly under field access. propOrder puts NextStartReference ahead of the repeated
 * AuthenticationProfile elements.
 */
package org.pellatec.ver10.authenticationbehavior.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetAuthenticationProfileListResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nextStartReference", "authenticationProfile"
})
@XmlRootElement(name = "GetAuthenticationProfileListResponse")
public class GetAuthenticationProfileListResponse {

    // When this stays null, no NextStartReference element is written.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;
    @XmlElement(name = "AuthenticationProfile")
    protected List<AuthenticationProfile> authenticationProfile;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    public List<AuthenticationProfile> getAuthenticationProfile() {
        // The list is built lazily, so an unmarshalled or new object with no profiles still
        // returns an empty list here. Callers add profiles to the returned live list because there
        // is no setter.
        if (authenticationProfile == null) {
            authenticationProfile = new ArrayList<AuthenticationProfile>();
        }
        return this.authenticationProfile;
    }

}
