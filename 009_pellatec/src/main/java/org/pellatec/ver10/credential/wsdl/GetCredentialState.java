/*
 * Wraps a single Token string as the GetCredentialState root element, with JAXB bound directly to
 * the field.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "token")
@XmlRootElement(name = "GetCredentialState")
public class GetCredentialState {

    /**
     * The element is required in the schema sense only; setToken stores null unchecked.
     */
    @XmlElement(name = "Token", required = true)
    protected String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }
}
