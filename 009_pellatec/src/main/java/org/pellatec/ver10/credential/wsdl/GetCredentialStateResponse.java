/*
 * Wraps a single State element of type CredentialState as the GetCredentialStateResponse root
 * element, using field access.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "state")
@XmlRootElement(name = "GetCredentialStateResponse")
public class GetCredentialStateResponse {

    /**
     * The element is marked required, but the setter accepts null, and a null state is not
     * written.
     */
    @XmlElement(name = "State", required = true)
    protected CredentialState state;

    public CredentialState getState() {
        return state;
    }

    public void setState(CredentialState value) {
        this.state = value;
    }
}
