/*
 * Binds the CreateSpecialDayGroup root element, an anonymous type (empty type name) with one
 * SpecialDayGroup child. JAXB fills and reads the field itself, while the getter and setter serve
 * application code.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"specialDayGroup"})
@XmlRootElement(name = "CreateSpecialDayGroup")
public class CreateSpecialDayGroup {

    // Required only as schema metadata; the setter accepts null, and then no SpecialDayGroup
    // element is written.
    @XmlElement(name = "SpecialDayGroup", required = true)
    protected SpecialDayGroup specialDayGroup;

    public SpecialDayGroup getSpecialDayGroup() {
        return specialDayGroup;
    }

    public void setSpecialDayGroup(SpecialDayGroup value) {
        this.specialDayGroup = value;
    }
}
