package org.pellatec.ver10.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PTZStream complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTZStream", propOrder = { "ptzStatusOrExtensionOrAny" })
public class PTZStream {

	// PTZStatus, Extension and any other element share one ordered list; known names arrive as
	// JAXBElement, so callers must unwrap them.
	@XmlElementRefs( {
			@XmlElementRef(name = "PTZStatus", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class),
			@XmlElementRef(name = "Extension", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class) })
	@XmlAnyElement(lax = true)
	protected List<Object> ptzStatusOrExtensionOrAny;

	/**
	 * Gets the value of the ptzStatusOrExtensionOrAny property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the ptzStatusOrExtensionOrAny property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPTZStatusOrExtensionOrAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getPTZStatusOrExtensionOrAny() {
		// Created on first access and then returned as the same live list, so additions stay in
		// this object.
		if (this.ptzStatusOrExtensionOrAny == null) {
			this.ptzStatusOrExtensionOrAny = new ArrayList<Object>();
		}
		return this.ptzStatusOrExtensionOrAny;
	}

}
