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
@XmlRootElement(name = "SetNetworkInterfacesResponse")
public class SetNetworkInterfacesResponse {

    // Same as the hostname response: a primitive boolean, so an absent RebootNeeded element reads
    // as false. Callers should treat false as "no reboot reported", not as a confirmed state.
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
