package org.pellatec.ver10.media.wsdl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Reply carrying a single Reboot flag in one fixed element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "reboot"
})
@XmlRootElement(name = "SetVideoSourceModeResponse")
public class SetVideoSourceModeResponse {

    // A primitive boolean cannot be null, so a missing Reboot element reads as false and always
    // marshals.
    @XmlElement(name = "Reboot")
    protected boolean reboot;

    public boolean isReboot() {
        return reboot;
    }

    public void setReboot(boolean value) {
        this.reboot = value;
    }

}
