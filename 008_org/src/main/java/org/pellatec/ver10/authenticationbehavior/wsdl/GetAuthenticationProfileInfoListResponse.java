/*
 * Carries one page of a GetAuthenticationProfileInfoListResponse for JAXB, which reads and writes
 * both fields directly under field access. propOrder writes NextStartReference before the
 * AuthenticationProfileInfo items.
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
 * Java class for the anonymous content of the GetAuthenticationProfileInfoListResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nextStartReference", "authenticationProfileInfo"
})
@XmlRootElement(name = "GetAuthenticationProfileInfoListResponse")
public class GetAuthenticationProfileInfoListResponse {

    // A null value leaves the NextStartReference element out of the marshalled XML.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;
    @XmlElement(name = "AuthenticationProfileInfo")
    protected List<AuthenticationProfileInfo> authenticationProfileInfo;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    public List<AuthenticationProfileInfo> getAuthenticationProfileInfo() {
        // Creating the list on first access means the getter never returns null. With no setter,
        // items are added through the returned live list, so changes to it change this object.
        if (authenticationProfileInfo == null) {
            authenticationProfileInfo = new ArrayList<AuthenticationProfileInfo>();
        }
        return this.authenticationProfileInfo;
    }

}
