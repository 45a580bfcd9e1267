/*
 * Wraps a single CredentialIdentifierTypeName string as the GetSupportedFormatTypes root element,
 * with JAXB bound to the field and an anonymous XML type.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "credentialIdentifierTypeName")
@XmlRootElement(name = "GetSupportedFormatTypes")
public class GetSupportedFormatTypes {

    /**
     * The element is schema-required, but the setter stores any string, including null, which then
     * leaves the element out.
     */
    @XmlElement(name = "CredentialIdentifierTypeName", required = true)
    protected String credentialIdentifierTypeName;

    public String getCredentialIdentifierTypeName() {
        return credentialIdentifierTypeName;
    }

    public void setCredentialIdentifierTypeName(String value) {
        this.credentialIdentifierTypeName = value;
    }
}
