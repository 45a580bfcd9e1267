package org.pellatec.ver10.doorcontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One page of doors. The continuation reference comes before the doors in the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "nextStartReference",
        "door"
})
@XmlRootElement(name = "GetDoorListResponse")
public class GetDoorListResponse {

    // Null when the element is absent; pass any value returned here back as StartReference to
    // fetch the next page.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;
    @XmlElement(name = "Door")
    protected List<Door> door;

    /**
     * Gets the value of the nextStartReference property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNextStartReference() {
        return nextStartReference;
    }

    /**
     * Sets the value of the nextStartReference property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    /**
     * Gets the value of the door property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the door property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDoor().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Door }
     *
     *
     */
    public List<Door> getDoor() {
        // Lazily created, so an empty list and an absent list marshal the same way, with no Door
        // elements. The caller always gets a live, non-null list.
        if (door == null) {
            door = new ArrayList<Door>();
        }
        return this.door;
    }

}
