package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpecialDayGroup" type="{http://www.pellatec.org/ver10/schedule/wsdl}SpecialDayGroup"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "specialDayGroup"
})
@XmlRootElement(name = "ModifySpecialDayGroup")
public class ModifySpecialDayGroup {

    // Marshalling does not enforce required, so a null group is written out as no element and the
    // request fails schema validation; callers must set it before sending.
    @XmlElement(name = "SpecialDayGroup", required = true)
    protected SpecialDayGroup specialDayGroup;

    /**
     * Gets the value of the specialDayGroup property.
     * 
     * @return
     *     possible object is
     *     {@link SpecialDayGroup }
     *     
     */
    public SpecialDayGroup getSpecialDayGroup() {
        // Returns the live object held by this wrapper, so changes made through it alter the
        // request.
        return specialDayGroup;
    }

    /**
     * Sets the value of the specialDayGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpecialDayGroup }
     *     
     */
    public void setSpecialDayGroup(SpecialDayGroup value) {
        // Null is accepted here and leaves the required element unset.
        this.specialDayGroup = value;
    }

}
