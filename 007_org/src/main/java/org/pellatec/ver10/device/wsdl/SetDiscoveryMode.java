package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.DiscoveryMode;

/**
 * <p>Java class for anonymous complex type.
 *
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "discoveryMode"
})
@XmlRootElement(name = "SetDiscoveryMode")
public class SetDiscoveryMode {

    // Marked required, so the schema expects a DiscoveryMode element in every request, yet nothing
    // here rejects null. A request built without calling the setter has a null field here, and the
    // required element is simply left out when the object is marshalled.
    @XmlElement(name = "DiscoveryMode", required = true)
    protected DiscoveryMode discoveryMode;

    /**
     * Gets the value of the discoveryMode property.
     *
     * @return
     *     possible object is
     *     {@link DiscoveryMode }
     *
     */
    public DiscoveryMode getDiscoveryMode() {
        return discoveryMode;
    }

    /**
     * Sets the value of the discoveryMode property.
     *
     * @param value
     *     allowed object is
     *     {@link DiscoveryMode }
     *
     */
    public void setDiscoveryMode(DiscoveryMode value) {
        this.discoveryMode = value;
    }

}
