/*
 * Request element wrapping one Area to set, exposed through a getter and setter on a single field.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "area" })
@XmlRootElement(name = "SetArea")
public class SetArea
{
	// This is schema-required but stays null until setArea is called; this class does no check.
	@XmlElement(name = "Area", required = true)
	protected Area area;

	public Area getArea() {
		return this.area;
	}

	public void setArea(Area value) {
		this.area = value;
	}
}
