/*
 * Holds the repeated CredentialIdentifier elements of a GetCredentialIdentifiersResponse. There is
 * no setter, so callers and JAXB both fill the single list that the getter creates on demand.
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
@XmlType(name = "", propOrder = "credentialIdentifier")
@XmlRootElement(name = "GetCredentialIdentifiersResponse")
public class GetCredentialIdentifiersResponse {

    /**
     * Each list entry becomes one CredentialIdentifier element, so a null list and an empty list
     * both produce no child elements.
     */
    @XmlElement(name = "CredentialIdentifier")
    protected List<CredentialIdentifier> credentialIdentifier;

    /**
     * The list is created lazily on the first call, and later calls return that same instance, so
     * adding to the result changes this object.
     */
    public List<CredentialIdentifier> getCredentialIdentifier() {
        if (credentialIdentifier == null) {
            credentialIdentifier = new ArrayList<>();
        }
        return credentialIdentifier;
    }
}
