/*
 * Holds the repeated Credential elements of a GetCredentialsResponse, exposed only through a
 * lazily created list.
 */
package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "credential")
@XmlRootElement(name = "GetCredentialsResponse")
public class GetCredentialsResponse {

    /**
     * The element is not required, so the response may contain zero Credential elements.
     */
    @XmlElement(name = "Credential")
    protected List<Credential> credential;

    /**
     * Allocates the list on first access and returns the same instance after that; additions made
     * through the returned list become part of the response.
     */
    public List<Credential> getCredential() {
        if (credential == null) {
            credential = new ArrayList<>();
        }
        return credential;
    }
}
