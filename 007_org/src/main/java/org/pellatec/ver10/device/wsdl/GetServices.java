package org.pellatec.ver10.device.wsdl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The request's only child is IncludeCapability, a primitive flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "includeCapability"
})
@XmlRootElement(name = "GetServices")
public class GetServices {

    // Primitive boolean, so it is never null: it is always marshalled and defaults to false when
    // never set.
    @XmlElement(name = "IncludeCapability")
    protected boolean includeCapability;

	public boolean isIncludeCapability() {
		return includeCapability;
	}

	public void setIncludeCapability(boolean value) {
    	this.includeCapability = value;
	}
}
