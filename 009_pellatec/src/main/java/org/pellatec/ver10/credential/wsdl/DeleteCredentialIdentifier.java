/*
 * Carries the request that removes one identifier from a credential. A token picks the credential,
 * and a type name picks which of its identifiers goes. JAXB binds both string fields directly, in
 * that order.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the DeleteCredentialIdentifier element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentialToken", "credentialIdentifierTypeName"
})
@XmlRootElement(name = "DeleteCredentialIdentifier")
public class DeleteCredentialIdentifier {

    // Selects the credential; a null value omits the element when the request is written.
    @XmlElement(name = "CredentialToken")
    protected String credentialToken;
    // Plain text that nothing here checks; a null value omits the element when the request is
    // written.
    @XmlElement(name = "CredentialIdentifierTypeName")
    protected String credentialIdentifierTypeName;

    public String getCredentialToken() {
        return credentialToken;
    }

    public void setCredentialToken(String value) {
        this.credentialToken = value;
    }

    public String getCredentialIdentifierTypeName() {
        return credentialIdentifierTypeName;
    }

    public void setCredentialIdentifierTypeName(String value) {
        this.credentialIdentifierTypeName = value;
    }

}
