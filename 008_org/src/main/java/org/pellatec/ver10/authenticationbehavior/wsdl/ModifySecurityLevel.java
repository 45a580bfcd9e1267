package org.pellatec.ver10.authenticationbehavior.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the ModifySecurityLevel element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "securityLevel"
})
@XmlRootElement(name = "ModifySecurityLevel")
public class ModifySecurityLevel {

    @XmlElement(name = "SecurityLevel")
    protected SecurityLevel securityLevel;

    // May return null, because the field stays unset until setSecurityLevel is called or
    // unmarshalling supplies a SecurityLevel element.
    public SecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(SecurityLevel value) {
        this.securityLevel = value;
    }

}
