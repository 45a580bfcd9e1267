/*
 * Binds the CreateSchedule XML root element to an object that carries one Schedule. Under FIELD
 * access JAXB reads and writes the field directly, so the getter and setter serve only application
 * code.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"schedule"})
@XmlRootElement(name = "CreateSchedule")
public class CreateSchedule {

    // Marked required, so a generated schema lists Schedule as mandatory; a null value is simply
    // left out when marshalling.
    @XmlElement(name = "Schedule", required = true)
    protected Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule value) {
        this.schedule = value;
    }
}
