package org.pellatec.ver10.doorcontrol.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Capabilities are carried as attributes. The only child content is lax wildcard elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceCapabilities", propOrder = {
        "any"
})
public class ServiceCapabilities {

    // With lax set, known elements unmarshal to bound objects and unknown ones stay as DOM
    // elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Held as a primitive long because it is required, so an absent attribute reads as 0. A long
    // covers the full unsignedInt range.
    @XmlAttribute(name = "MaxLimit", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long maxLimit;
    // A boxed Long keeps absence distinct from any value; the getter applies the default.
    @XmlAttribute(name = "MaxDoors")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxDoors;
    @XmlAttribute(name = "ClientSuppliedTokenSupported")
    protected Boolean clientSuppliedTokenSupported;
    @XmlAttribute(name = "DoorManagementSupported")
    protected Boolean doorManagementSupported;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getAny() {
        // Lazily created and returned live, never null.
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }

    /**
     * Gets the value of the maxLimit property.
     *
     */
    public long getMaxLimit() {
        return maxLimit;
    }

    /**
     * Sets the value of the maxLimit property.
     *
     */
    public void setMaxLimit(long value) {
        this.maxLimit = value;
    }

    /**
     * Gets the value of the maxDoors property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public long getMaxDoors() {
        // A missing MaxDoors attribute reads as 10. Set it to null to restore this default.
        if (maxDoors == null) {
            return 10;
        } else {
            return maxDoors;
        }
    }

    /**
     * Sets the value of the maxDoors property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setMaxDoors(Long value) {
        this.maxDoors = value;
    }

    /**
     * Gets the value of the clientSuppliedTokenSupported property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isClientSuppliedTokenSupported() {
        // A missing attribute reads as false. Only an explicit true enables the feature.
        if (clientSuppliedTokenSupported == null) {
            return false;
        } else {
            return clientSuppliedTokenSupported;
        }
    }

    /**
     * Sets the value of the clientSuppliedTokenSupported property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setClientSuppliedTokenSupported(Boolean value) {
        this.clientSuppliedTokenSupported = value;
    }

    /**
     * Gets the value of the doorManagementSupported property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isDoorManagementSupported() {
        // A missing attribute reads as false, the same rule as for the client-supplied token flag.
        if (doorManagementSupported == null) {
            return false;
        } else {
            return doorManagementSupported;
        }
    }

    /**
     * Sets the value of the doorManagementSupported property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setDoorManagementSupported(Boolean value) {
        this.doorManagementSupported = value;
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
