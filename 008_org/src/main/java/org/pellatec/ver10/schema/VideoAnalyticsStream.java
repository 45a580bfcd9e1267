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
 * Java class for VideoAnalyticsStream complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VideoAnalyticsStream", propOrder = { "frameOrExtensionOrAny" })
public class VideoAnalyticsStream {

	// Frame, Extension and other elements are kept in one list in document order; known names
	// arrive wrapped in JAXBElement.
	@XmlElementRefs( {
			@XmlElementRef(name = "Frame", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class),
			@XmlElementRef(name = "Extension", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class) })
	@XmlAnyElement(lax = true)
	protected List<Object> frameOrExtensionOrAny;

	/**
	 * Gets the value of the frameOrExtensionOrAny property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the frameOrExtensionOrAny property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFrameOrExtensionOrAny().add(newItem);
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
	public List<Object> getFrameOrExtensionOrAny() {
		// Created on first access; an empty list marshals to no child elements.
		if (this.frameOrExtensionOrAny == null) {
			this.frameOrExtensionOrAny = new ArrayList<Object>();
		}
		return this.frameOrExtensionOrAny;
	}

}
