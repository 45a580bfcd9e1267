/*
 * Holds the capability attributes of the access-control service: a required MaxLimit, two optional
 * maximum counts and three optional feature flags, plus open-ended extra child elements and
 * attributes. Optional values use wrapper types so that an absent attribute stays null, and each
 * getter turns null into a default.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceCapabilities", propOrder = { "any" })
public class ServiceCapabilities
{
	// With lax set, unknown child elements bind to a known JAXB class when one matches and
	// otherwise stay as DOM elements in this list.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// A primitive long, so an unset value reads as 0; long is needed because unsignedInt runs up
	// to 4294967295, beyond int.
	@XmlAttribute(name = "MaxLimit", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long maxLimit;
	@XmlAttribute(name = "MaxAccessPoints")
	@XmlSchemaType(name = "unsignedInt")
	protected Long maxAccessPoints;
	@XmlAttribute(name = "MaxAreas")
	@XmlSchemaType(name = "unsignedInt")
	protected Long maxAreas;
	@XmlAttribute(name = "ClientSuppliedTokenSupported")
	protected Boolean clientSuppliedTokenSupported;
	@XmlAttribute(name = "AccessPointManagementSupported")
	protected Boolean accessPointManagementSupported;
	@XmlAttribute(name = "AreaManagementSupported")
	protected Boolean areaManagementSupported;
	// This map is created eagerly, so getOtherAttributes never returns null; attributes not mapped
	// above are collected here keyed by qualified name, and callers edit the live map.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	public long getMaxLimit() {
		return this.maxLimit;
	}

	public void setMaxLimit(long value) {
		this.maxLimit = value;
	}

	// An absent attribute yields 10: with no MaxAccessPoints in the XML this returns 10, while
	// MaxAccessPoints="25" returns 25; passing null to the setter restores the default.
	public long getMaxAccessPoints() {
		if (this.maxAccessPoints == null) {
			return 10L;
		}
		return this.maxAccessPoints.longValue();
	}

	public void setMaxAccessPoints(Long value) {
		this.maxAccessPoints = value;
	}

	public long getMaxAreas() {
		if (this.maxAreas == null) {
			return 10L;
		}
		return this.maxAreas.longValue();
	}

	public void setMaxAreas(Long value) {
		this.maxAreas = value;
	}

	// A null flag reads as false; the access point and area management flags follow the same rule.
	public boolean isClientSuppliedTokenSupported() {
		if (this.clientSuppliedTokenSupported == null) {
			return false;
		}
		return this.clientSuppliedTokenSupported.booleanValue();
	}

	public void setClientSuppliedTokenSupported(Boolean value) {
		this.clientSuppliedTokenSupported = value;
	}

	public boolean isAccessPointManagementSupported() {
		if (this.accessPointManagementSupported == null) {
			return false;
		}
		return this.accessPointManagementSupported.booleanValue();
	}

	public void setAccessPointManagementSupported(Boolean value) {
		this.accessPointManagementSupported = value;
	}

	public boolean isAreaManagementSupported() {
		if (this.areaManagementSupported == null) {
			return false;
		}
		return this.areaManagementSupported.booleanValue();
	}

	public void setAreaManagementSupported(Boolean value) {
		this.areaManagementSupported = value;
	}

	public Map<QName, String> getOtherAttributes() {
		return this.otherAttributes;
	}
}
