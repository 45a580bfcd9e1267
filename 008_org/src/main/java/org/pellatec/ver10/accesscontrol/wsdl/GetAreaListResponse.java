/*
 * Models one page of an area listing as a JAXB root element: the areas returned, in order, plus an
 * optional reference string for asking for the next page.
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
@XmlType(name = "", propOrder = { "nextStartReference", "area" })
@XmlRootElement(name = "GetAreaListResponse")
public class GetAreaListResponse
{
	// This stays null when the response carries no NextStartReference; propOrder makes it marshal
	// before any Area elements.
	@XmlElement(name = "NextStartReference")
	protected String nextStartReference;
	@XmlElement(name = "Area")
	protected List<Area> area;

	public String getNextStartReference() {
		return this.nextStartReference;
	}

	public void setNextStartReference(String value) {
		this.nextStartReference = value;
	}

	// There is no setter: the list is created lazily on first call and the live list is returned,
	// so callers add areas to it directly.
	public List<Area> getArea() {
		if (this.area == null) {
			this.area = new ArrayList<Area>();
		}
		return this.area;
	}
}
