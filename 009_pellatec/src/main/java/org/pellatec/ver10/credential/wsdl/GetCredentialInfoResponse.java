/*
 * Holds the repeated CredentialInfo elements of a GetCredentialInfoResponse in a list that is
 * exposed only through its getter.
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
@XmlType(name = "", propOrder = "credentialInfo")
@XmlRootElement(name = "GetCredentialInfoResponse")
public class GetCredentialInfoResponse {

    /**
     * The element is not marked required, so zero entries is a valid result.
     */
    @XmlElement(name = "CredentialInfo")
    protected List<CredentialInfo> credentialInfo;

    /**
     * Lazily allocates the list and hands back the same list every time, which means additions
     * made through the result persist.
     */
    public List<CredentialInfo> getCredentialInfo() {
        if (credentialInfo == null) {
            credentialInfo = new ArrayList<>();
        }
        return credentialInfo;
    }
}
