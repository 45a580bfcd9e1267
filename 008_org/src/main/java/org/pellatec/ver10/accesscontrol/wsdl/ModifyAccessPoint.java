/*
 * Request element carrying a single AccessPoint to modify, exposed through a getter and setter
 * over one field.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "accessPoint" })
@XmlRootElement(name = "ModifyAccessPoint")
public class ModifyAccessPoint
{
	// The schema marks this required, yet the field stays null until setAccessPoint is called;
	// nothing here checks it.
	@XmlElement(name = "AccessPoint", required = true)
	protected AccessPoint accessPoint;

	public AccessPoint getAccessPoint() {
		return this.accessPoint;
	}

	public void setAccessPoint(AccessPoint value) {
		this.accessPoint = value;
	}
}
