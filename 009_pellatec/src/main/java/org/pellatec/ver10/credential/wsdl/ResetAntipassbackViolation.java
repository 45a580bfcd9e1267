/*
 * JAXB root element for the request that resets an antipassback violation, naming the target
 * credential by its token.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"credentialToken"})
@XmlRootElement(name="ResetAntipassbackViolation")
public class ResetAntipassbackViolation {

    // required=true records that the schema expects exactly one CredentialToken, but the setter
    // accepts any value, including null.
    @XmlElement(name="CredentialToken", required=true)
    protected String credentialToken;

    public String getCredentialToken() {
        return credentialToken;
    }

    public void setCredentialToken(String value) {
        credentialToken = value;
    }
}
