package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the SetSpecialDayGroup element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "specialDayGroup"
})
@XmlRootElement(name = "SetSpecialDayGroup")
public class SetSpecialDayGroup {

    // JAXB fills this field directly because of FIELD access. It is null when the SpecialDayGroup
    // element is absent from the request.
    @XmlElement(name = "SpecialDayGroup")
    protected SpecialDayGroup specialDayGroup;

    public SpecialDayGroup getSpecialDayGroup() {
        return specialDayGroup;
    }

    public void setSpecialDayGroup(SpecialDayGroup value) {
        this.specialDayGroup = value;
    }

}
