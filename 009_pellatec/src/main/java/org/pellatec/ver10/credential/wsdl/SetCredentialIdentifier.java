/*
 * Carries the request that sets one identifier on a credential, pairing the credential's token
 * with the identifier object. JAXB binds both fields directly, token first.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the SetCredentialIdentifier element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentialToken", "credentialIdentifier"
})
@XmlRootElement(name = "SetCredentialIdentifier")
public class SetCredentialIdentifier {

    // Selects which credential receives the identifier.
    @XmlElement(name = "CredentialToken")
    protected String credentialToken;
    // Null until set or read; when it is null, no CredentialIdentifier element is written and the
    // token is sent alone.
    @XmlElement(name = "CredentialIdentifier")
    protected CredentialIdentifier credentialIdentifier;

    public String getCredentialToken() {
        return credentialToken;
    }

    public void setCredentialToken(String value) {
        this.credentialToken = value;
    }

    public CredentialIdentifier getCredentialIdentifier() {
        return credentialIdentifier;
    }

    public void setCredentialIdentifier(CredentialIdentifier value) {
        this.credentialIdentifier = value;
    }

}
