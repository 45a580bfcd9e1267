package org.pellatec.ver10.schema;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for OnvifObject complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OnvifObject", propOrder = { "appearance", "behaviour",
		"extension", "any" })
public class OnvifObject extends ObjectId {

	// Extends ObjectId, so the ObjectId attribute from the parent class is written alongside these
	// elements.
	@XmlElement(name = "Appearance")
	protected Appearance appearance;
	@XmlElement(name = "Behaviour")
	protected Behaviour behaviour;
	@XmlElement(name = "Extension")
	protected ObjectExtension extension;
	// Lax wildcard: elements with a known root mapping become objects, others are kept as DOM
	// elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Parent is a plain number here; nothing in this class checks that it names an existing
	// object.
	@XmlAttribute(name = "Parent")
	protected BigInteger parent;
	// Never null, so unbound attributes are kept across a read and write round trip.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the appearance property.
	 * 
	 * @return possible object is {@link Appearance }
	 * 
	 */
	public Appearance getAppearance() {
		return this.appearance;
	}

	/**
	 * Sets the value of the appearance property.
	 * 
	 * @param value
	 *            allowed object is {@link Appearance }
	 * 
	 */
	public void setAppearance(Appearance value) {
		this.appearance = value;
	}

	/**
	 * Gets the value of the behaviour property.
	 * 
	 * @return possible object is {@link Behaviour }
	 * 
	 */
	public Behaviour getBehaviour() {
		return this.behaviour;
	}

	/**
	 * Sets the value of the behaviour property.
	 * 
	 * @param value
	 *            allowed object is {@link Behaviour }
	 * 
	 */
	public void setBehaviour(Behaviour value) {
		this.behaviour = value;
	}

	/**
	 * Gets the value of the extension property.
	 * 
	 * @return possible object is {@link ObjectExtension }
	 * 
	 */
	public ObjectExtension getExtension() {
		return this.extension;
	}

	/**
	 * Sets the value of the extension property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectExtension }
	 * 
	 */
	public void setExtension(ObjectExtension value) {
		this.extension = value;
	}

	/**
	 * Gets the value of the any property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the any property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getAny() {
		// Created on first access so callers can add wildcard content without a null check.
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the parent property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getParent() {
		return this.parent;
	}

	/**
	 * Sets the value of the parent property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setParent(BigInteger value) {
		this.parent = value;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed
	 * property on this class.
	 * 
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string
	 * value of the attribute.
	 * 
	 * the map returned by this method is live, and you can add new attribute by
	 * updating the map directly. Because of this design, there's no setter.
	 * 
	 * 
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		return this.otherAttributes;
	}

}
