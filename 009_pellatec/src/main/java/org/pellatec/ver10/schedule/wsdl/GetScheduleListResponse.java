/*
 * Binds the GetScheduleListResponse root element: an optional NextStartReference string, then zero
 * or more Schedule elements, where GetScheduleInfoListResponse carries ScheduleInfo instead.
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
        propOrder = {"nextStartReference", "schedule"}
)
@XmlRootElement(name = "GetScheduleListResponse")
public class GetScheduleListResponse {

    // Optional; null means no NextStartReference element is written.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;

    @XmlElement(name = "Schedule")
    protected List<Schedule> schedule;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    public List<Schedule> getSchedule() {
        // Lazily created so the getter never returns null; add Schedule items to the returned
        // list, since there is no setter.
        if (schedule == null) {
            schedule = new ArrayList<Schedule>();
        }
        return this.schedule;
    }
}
