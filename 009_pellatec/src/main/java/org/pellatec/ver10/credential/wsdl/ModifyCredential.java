/*
 * Wraps one Credential object as the ModifyCredential root element, with JAXB binding the field
 * directly.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "credential")
@XmlRootElement(name = "ModifyCredential")
public class ModifyCredential {

    /**
     * The element is required in the schema, yet setCredential accepts null, and JAXB omits a null
     * element.
     */
    @XmlElement(name = "Credential", required = true)
    protected Credential credential;

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential value) {
        this.credential = value;
    }
}
