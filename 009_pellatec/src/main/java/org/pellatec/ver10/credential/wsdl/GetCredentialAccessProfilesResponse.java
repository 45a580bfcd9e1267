/*
 * Carries the reply listing credential access profiles. JAXB binds it through its list field,
 * writing one CredentialAccessProfile element per entry.
 */
package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetCredentialAccessProfilesResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentialAccessProfile"
})
@XmlRootElement(name = "GetCredentialAccessProfilesResponse")
public class GetCredentialAccessProfilesResponse {

    @XmlElement(name = "CredentialAccessProfile")
    protected List<CredentialAccessProfile> credentialAccessProfile;

    // Creates an empty list on the first call when none was read, then returns that same list, so
    // callers fill the reply by adding to it.
    public List<CredentialAccessProfile> getCredentialAccessProfile() {
        if (credentialAccessProfile == null) {
            credentialAccessProfile = new ArrayList<CredentialAccessProfile>();
        }
        return this.credentialAccessProfile;
    }

}
