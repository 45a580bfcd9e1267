/*
 * Holds the SpecialDayGroup elements of a GetSpecialDayGroupsResponse for JAXB binding and exposes
 * them as one list that is created on first access.
 */
package org.pellatec.ver10.schedule.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetSpecialDayGroupsResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "specialDayGroup"
})
@XmlRootElement(name = "GetSpecialDayGroupsResponse")
public class GetSpecialDayGroupsResponse {

    @XmlElement(name = "SpecialDayGroup")
    protected List<SpecialDayGroup> specialDayGroup;

    public List<SpecialDayGroup> getSpecialDayGroup() {
        // A null field means no list exists yet, so the getter creates an empty one and never
        // returns null; callers fill or change the returned list itself.
        if (specialDayGroup == null) {
            specialDayGroup = new ArrayList<SpecialDayGroup>();
        }
        return this.specialDayGroup;
    }

}
