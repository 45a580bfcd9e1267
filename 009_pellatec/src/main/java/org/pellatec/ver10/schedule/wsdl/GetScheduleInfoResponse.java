/*
 * Binds the GetScheduleInfoResponse root element, which holds zero or more ScheduleInfo children
 * in one list.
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
@XmlType(name = "", propOrder = {"scheduleInfo"})
@XmlRootElement(name = "GetScheduleInfoResponse")
public class GetScheduleInfoResponse {

    // Not required, so an empty or null list yields a response with no ScheduleInfo elements.
    @XmlElement(name = "ScheduleInfo")
    protected List<ScheduleInfo> scheduleInfo;


    public List<ScheduleInfo> getScheduleInfo() {
        // Created on first call so getScheduleInfo never returns null; the caller changes the
        // returned list, since no setter exists.
        if (scheduleInfo == null) {
            scheduleInfo = new ArrayList<ScheduleInfo>();
        }
        return this.scheduleInfo;
    }
}
