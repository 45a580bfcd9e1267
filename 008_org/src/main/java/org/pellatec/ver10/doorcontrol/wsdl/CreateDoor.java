package org.pellatec.ver10.doorcontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for creating a door. The anonymous type plus root element lets JAXB marshal it
 * directly as the CreateDoor body element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "door"
})
@XmlRootElement(name = "CreateDoor")
public class CreateDoor {

    // required only shapes the schema; JAXB does not reject a null door when marshalling, so
    // callers must set it.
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
