/*
 * Holds a page of a GetCredentialListResponse: an optional NextStartReference string, followed by
 * repeated Credential elements. The list has no setter and is filled through the getter.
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
@XmlType(name = "", propOrder = {"nextStartReference", "credential"})
@XmlRootElement(name = "GetCredentialListResponse")
public class GetCredentialListResponse {

    // propOrder places this element ahead of the Credential entries; when the field is null, it is
    // omitted.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    // Each Credential in the list becomes one sibling element, and when the list is null or empty,
    // nothing is written.
    @XmlElement(name = "Credential")
    protected List<Credential> credential;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    // Builds the list on the first call and returns that same list afterward, so code that adds
    // entries through it populates the response.
    public List<Credential> getCredential() {
        if (credential == null) {
            credential = new ArrayList<>();
        }
        return credential;
    }
}
