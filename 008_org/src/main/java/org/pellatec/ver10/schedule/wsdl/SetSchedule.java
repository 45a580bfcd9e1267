package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "schedule" })
@XmlRootElement(name = "SetSchedule")
public class SetSchedule {

	// The element is marked required in the schema, but nothing here checks it; a null schedule is
	// only caught, if at all, when the message is validated or marshalled.
	@XmlElement(name = "Schedule", required = true)
	protected Schedule schedule;

	/**
	 * Gets the value of the schedule property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schedule.wsdl.Schedule }
	 * 
	 */
	public Schedule getSchedule() {
		return this.schedule;
	}

	/**
	 * Sets the value of the schedule property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schedule.wsdl.Schedule }
	 * 
	 */
	public void setSchedule(Schedule value) {
		this.schedule = value;
	}

}
