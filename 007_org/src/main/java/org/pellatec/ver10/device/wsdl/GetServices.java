/*
 * Carries the root element GetServices with a single IncludeCapability child; JAXB binds that
 * child straight to the field rather than through the accessors.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "includeCapability"
})
@XmlRootElement(name = "GetServices")
public class GetServices {

    // Because the field is a primitive, it is always written, and it reads as false when the
    // element is absent on input.
    @XmlElement(name = "IncludeCapability")
    protected boolean includeCapability;

	public boolean isIncludeCapability() {
		return includeCapability;
	}

	public void setIncludeCapability(boolean value) {
    	this.includeCapability = value;
	}
}
