/*
 * Binds the GetScheduleInfoListResponse root element: an optional NextStartReference string
 * followed by any number of ScheduleInfo elements, in that order per propOrder. The string has a
 * getter and setter, while the list is filled through its lazily created live instance.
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
        propOrder = {"nextStartReference", "scheduleInfo"}
)
@XmlRootElement(name = "GetScheduleInfoListResponse")
public class GetScheduleInfoListResponse {

    // Null leaves this element out of the output.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    @XmlElement(name = "ScheduleInfo")
    protected List<ScheduleInfo> scheduleInfo;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }


    public List<ScheduleInfo> getScheduleInfo() {
        // Lazy creation means the getter never returns null; callers add ScheduleInfo items to the
        // returned list, which JAXB also fills through the field when unmarshalling.
        if (scheduleInfo == null) {
            scheduleInfo = new ArrayList<ScheduleInfo>();
        }
        return this.scheduleInfo;
    }
}
