/*
 * Wraps a single CredentialToken string as the GetCredentialAccessProfiles root element, which has
 * an anonymous type; JAXB binds the field directly.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "credentialToken")
@XmlRootElement(name = "GetCredentialAccessProfiles")
public class GetCredentialAccessProfiles {

    /**
     * The element is marked required in the schema, but the setter stores null unchecked, and JAXB
     * does not write null element fields.
     */
    @XmlElement(name = "CredentialToken", required = true)
    protected String credentialToken;

    public String getCredentialToken() {
        return credentialToken;
    }

    public void setCredentialToken(String value) {
        this.credentialToken = value;
    }
}
