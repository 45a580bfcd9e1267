/*
 * Wraps the repeated Token strings of a GetCredentials request in a lazily created list.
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
@XmlType(name = "", propOrder = "token")
@XmlRootElement(name = "GetCredentials")
public class GetCredentials {

    @XmlElement(name = "Token", required = true)
    protected List<String> token;

    /**
     * Creates the list once and returns it on every call. The element is marked required, yet an
     * empty list is accepted here and produces no Token elements.
     */
    public List<String> getToken() {
        if (token == null) {
            token = new ArrayList<>();
        }
        return token;
    }
}
