/*
 * Response element that wraps zero or more Area elements, in list order.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "area" })
@XmlRootElement(name = "GetAreasResponse")
public class GetAreasResponse
{
	@XmlElement(name = "Area")
	protected List<Area> area;

	// Creates the list on first call and stores it in the field, so entries added to the returned
	// list are marshalled.
	public List<Area> getArea() {
		if (this.area == null) {
			this.area = new ArrayList<Area>();
		}
		return this.area;
	}
}
