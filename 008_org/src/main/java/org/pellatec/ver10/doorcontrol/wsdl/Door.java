package org.pellatec.ver10.doorcontrol.wsdl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Door configuration built on DoorInfoBase. With FIELD access JAXB binds the fields directly, so
 * setters are bypassed during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Door", propOrder = {
        "capabilities",
        "doorType",
        "timings",
        "extension"
})
public class Door
        extends DoorInfoBase {

    // The element order in propOrder must match the schema sequence. Reordering the fields there
    // changes the XML output.
    @XmlElement(name = "Capabilities", required = true)
    protected DoorCapabilities capabilities;
    @XmlElement(name = "DoorType", required = true)
    protected String doorType;
    @XmlElement(name = "Timings", required = true)
    protected Timings timings;
    // Optional element; it stays null when the Extension element is absent from the input.
    @XmlElement(name = "Extension")
    protected DoorExtension extension;
    // Catches attributes that no typed field binds, so unknown attributes survive a round trip.
    // The map is initialised eagerly and is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the capabilities property.
     *
     * @return
     *     possible object is
     *     {@link DoorCapabilities }
     *
     */
    public DoorCapabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Sets the value of the capabilities property.
     *
     * @param value
     *     allowed object is
     *     {@link DoorCapabilities }
     *
     */
    public void setCapabilities(DoorCapabilities value) {
        this.capabilities = value;
    }

    /**
     * Gets the value of the doorType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDoorType() {
        return doorType;
    }

    /**
     * Sets the value of the doorType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDoorType(String value) {
        this.doorType = value;
    }

    /**
     * Gets the value of the timings property.
     *
     * @return
     *     possible object is
     *     {@link Timings }
     *
     */
    public Timings getTimings() {
        return timings;
    }

    /**
     * Sets the value of the timings property.
     *
     * @param value
     *     allowed object is
     *     {@link Timings }
     *
     */
    public void setTimings(Timings value) {
        this.timings = value;
    }

    /**
     * Gets the value of the extension property.
     *
     * @return
     *     possible object is
     *     {@link DoorExtension }
     *
     */
    public DoorExtension getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     *
     * @param value
     *     allowed object is
     *     {@link DoorExtension }
     *
     */
    public void setExtension(DoorExtension value) {
        this.extension = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
