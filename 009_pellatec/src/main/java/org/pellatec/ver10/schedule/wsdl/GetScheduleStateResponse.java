/*
 * Binds the GetScheduleStateResponse root element, which wraps one ScheduleState object that JAXB
 * reads and writes through the field.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"scheduleState"})
@XmlRootElement(name = "GetScheduleStateResponse")
public class GetScheduleStateResponse {

    // Required in schema terms; a null ScheduleState is omitted on marshalling rather than causing
    // an error here.
    @XmlElement(name = "ScheduleState", required = true)
    protected ScheduleState scheduleState;

    public ScheduleState getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(ScheduleState value) {
        this.scheduleState = value;
    }
}
