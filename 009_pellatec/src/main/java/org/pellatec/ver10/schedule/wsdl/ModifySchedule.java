/*
 * Binds the ModifySchedule root element, which carries one Schedule object; its shape matches
 * CreateSchedule and only the root element name differs.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"schedule"})
@XmlRootElement(name = "ModifySchedule")
public class ModifySchedule {

    // Required in the schema sense; a null schedule is left out on marshalling.
    @XmlElement(name = "Schedule", required = true)
    protected Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule value) {
        this.schedule = value;
    }
}
