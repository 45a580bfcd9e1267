package org.pellatec.ver10.doorcontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper carrying the full replacement door configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "door"
})
@XmlRootElement(name = "ModifyDoor")
public class ModifyDoor {

    // Required in the schema only; a null door is not rejected here.
    @XmlElement(name = "Door", required = true)
    protected Door door;

    /**
     * Gets the value of the door property.
     *
     * @return
     *     possible object is
     *     {@link Door }
     *
     */
    public Door getDoor() {
        return door;
    }

    /**
     * Sets the value of the door property.
     *
     * @param value
     *     allowed object is
     *     {@link Door }
     *
     */
    public void setDoor(Door value) {
        this.door = value;
    }

}
