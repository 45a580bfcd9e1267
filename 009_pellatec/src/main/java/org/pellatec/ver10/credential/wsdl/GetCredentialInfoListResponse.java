/*
 * Holds one page of a GetCredentialInfoListResponse: an optional NextStartReference, followed by
 * the CredentialInfo entries. The scalar field has ordinary accessors, while the list is reached
 * only through its lazy getter.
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
@XmlType(name = "", propOrder = {"nextStartReference", "credentialInfo"})
@XmlRootElement(name = "GetCredentialInfoListResponse")
public class GetCredentialInfoListResponse {

    // Follows propOrder, so it is written before any CredentialInfo elements; a null value omits
    // the element.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    // Each entry marshals to its own CredentialInfo element, so a list of three entries yields
    // three sibling elements.
    @XmlElement(name = "CredentialInfo")
    protected List<CredentialInfo> credentialInfo;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    // Creates the list on first use and then keeps returning that same instance; callers fill the
    // response by adding to the returned list.
    public List<CredentialInfo> getCredentialInfo() {
        if (credentialInfo == null) {
            credentialInfo = new ArrayList<>();
        }
        return credentialInfo;
    }
}
