/*
 * Carries the request that creates a credential together with its state. JAXB binds it through its
 * fields and writes Credential before State.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the CreateCredential element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credential", "state"
})
@XmlRootElement(name = "CreateCredential")
public class CreateCredential {

    @XmlElement(name = "Credential")
    protected Credential credential;
    // Kept apart from the credential itself. Either field stays null when its element is absent on
    // reading, and null fields are left out on writing.
    @XmlElement(name = "State")
    protected CredentialState state;

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential value) {
        this.credential = value;
    }

    public CredentialState getState() {
        return state;
    }

    public void setState(CredentialState value) {
        this.state = value;
    }

}
