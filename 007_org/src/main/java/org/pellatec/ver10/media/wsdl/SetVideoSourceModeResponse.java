/*
 * JAXB root class for the SetVideoSourceModeResponse element, which carries a single Reboot flag
 * that the getter and setter read and write directly.
 */
package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "reboot"
})
@XmlRootElement(name = "SetVideoSourceModeResponse")
public class SetVideoSourceModeResponse {

    // Being a primitive boolean, it reads as false when the Reboot element is absent and cannot be
    // null, so it is always marshalled.
    @XmlElement(name = "Reboot")
    protected boolean reboot;

    public boolean isReboot() {
        return reboot;
    }

    public void setReboot(boolean value) {
        this.reboot = value;
    }

}
