/*
 * JAXB binding for the DeleteNetworkInterfaceDot1XConfigurationResponse root element, which
 * carries one RebootNeeded boolean that is read and written directly through its field.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rebootNeeded" })
@XmlRootElement(name = "DeleteNetworkInterfaceDot1XConfigurationResponse")
public class DeleteNetworkInterfaceDot1XConfigurationResponse {

    // Because the field is a primitive it is never null, so marshalling always writes
    // RebootNeeded, and an unmarshalled message without that element leaves it false.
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
