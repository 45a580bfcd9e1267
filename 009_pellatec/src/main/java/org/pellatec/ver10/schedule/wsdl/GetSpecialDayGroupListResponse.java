/*
 * Binds the GetSpecialDayGroupListResponse root element: an optional NextStartReference string,
 * then zero or more SpecialDayGroup elements, in that order per propOrder.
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
        propOrder = {"nextStartReference", "specialDayGroup"}
)
@XmlRootElement(name = "GetSpecialDayGroupListResponse")
public class GetSpecialDayGroupListResponse {

    // Null leaves the NextStartReference element out.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    // Holds SpecialDayGroup objects, the same type that CreateSpecialDayGroup sends, rather than
    // SpecialDayGroupInfo.
    @XmlElement(name = "SpecialDayGroup")
    protected List<SpecialDayGroup> specialDayGroup;


    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }


    public List<SpecialDayGroup> getSpecialDayGroup() {
        // Lazily created so the getter never returns null; there is no setter, so items are added
        // to the returned list.
        if (specialDayGroup == null) {
            specialDayGroup = new ArrayList<SpecialDayGroup>();
        }
        return this.specialDayGroup;
    }
}
