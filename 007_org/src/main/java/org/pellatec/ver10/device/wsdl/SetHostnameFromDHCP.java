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
    "fromDHCP"
})
@XmlRootElement(name = "SetHostnameFromDHCP")
public class SetHostnameFromDHCP {

    // A primitive boolean cannot be null, so FromDHCP is always written. When it is absent on
    // input the field keeps its default of false, which reads the same as an explicit false.
    @XmlElement(name = "FromDHCP")
    protected boolean fromDHCP;

    /**
     * Gets the value of the fromDHCP property.
     *
     */
    public boolean isFromDHCP() {
        return fromDHCP;
    }

    /**
     * Sets the value of the fromDHCP property.
     *
     */
    public void setFromDHCP(boolean value) {
        this.fromDHCP = value;
    }

}
