package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the SetCredential element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentialData"
})
@XmlRootElement(name = "SetCredential")
public class SetCredential {

    // With FIELD access JAXB reads and writes this field directly, bypassing the accessors. It is
    // null when the message has no CredentialData element.
    @XmlElement(name = "CredentialData")
    protected CredentialData credentialData;

    public CredentialData getCredentialData() {
        return credentialData;
    }

    public void setCredentialData(CredentialData value) {
        this.credentialData = value;
    }

}
