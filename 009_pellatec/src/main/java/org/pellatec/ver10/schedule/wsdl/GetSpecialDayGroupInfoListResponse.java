/*
 * Binds the GetSpecialDayGroupInfoListResponse root element: an optional NextStartReference string
 * followed by zero or more SpecialDayGroupInfo elements. The string is set through its setter,
 * while the list is reached only through its lazily created getter.
 */
package org.pellatec.ver10.schedule.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"nextStartReference", "specialDayGroupInfo"}
)
@XmlRootElement(name = "GetSpecialDayGroupInfoListResponse")
public class GetSpecialDayGroupInfoListResponse {

    // Null leaves the NextStartReference element out.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    // The field name is used in propOrder and the element name in the XML, so both bindings must
    // stay in step when renaming.
    @XmlElement(name = "SpecialDayGroupInfo")
    protected List<SpecialDayGroupInfo> specialDayGroupInfo;


    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }


    public List<SpecialDayGroupInfo> getSpecialDayGroupInfo() {
        // Created on first call so the getter never returns null; callers add items to the
        // returned list.
        if (specialDayGroupInfo == null) {
            specialDayGroupInfo = new ArrayList<SpecialDayGroupInfo>();
        }
        return this.specialDayGroupInfo;
    }
}
