package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rebootNeeded"
})
@XmlRootElement(name = "SetHostnameFromDHCPResponse")
public class SetHostnameFromDHCPResponse {

    // Primitive boolean: a missing RebootNeeded element unmarshals as false, so a caller cannot
    // tell "no reboot needed" from "device omitted the flag". Marshalling always emits the
    // element.
    @XmlElement(name = "RebootNeeded")
    protected boolean rebootNeeded;

    /**
     * Gets the value of the rebootNeeded property.
     *
     */
    public boolean isRebootNeeded() {
        return rebootNeeded;
    }

    /**
     * Sets the value of the rebootNeeded property.
     *
     */
    public void setRebootNeeded(boolean value) {
        this.rebootNeeded = value;
    }

}
