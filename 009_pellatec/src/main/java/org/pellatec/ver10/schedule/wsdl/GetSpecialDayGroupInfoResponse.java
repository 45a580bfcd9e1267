/*
 * Carries the reply listing special day group info entries, bound to XML by JAXB through its
 * single list field.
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
 * Java class for the anonymous content of the GetSpecialDayGroupInfoResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "specialDayGroupInfo"
})
@XmlRootElement(name = "GetSpecialDayGroupInfoResponse")
public class GetSpecialDayGroupInfoResponse {

    @XmlElement(name = "SpecialDayGroupInfo")
    protected List<SpecialDayGroupInfo> specialDayGroupInfo;

    // Returns the live list, creating an empty one when none was read. A reply with no entries
    // therefore yields an empty list rather than null, and callers add entries to the result.
    public List<SpecialDayGroupInfo> getSpecialDayGroupInfo() {
        if (specialDayGroupInfo == null) {
            specialDayGroupInfo = new ArrayList<SpecialDayGroupInfo>();
        }
        return this.specialDayGroupInfo;
    }

}
