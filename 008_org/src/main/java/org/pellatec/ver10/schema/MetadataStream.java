package org.pellatec.ver10.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for MetadataStream complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataStream", propOrder = { "videoAnalyticsOrPTZOrEvent" })
public class MetadataStream {

	// VideoAnalytics, PTZ, Event and Extension share one ordered list with arbitrary elements,
	// which keeps their mixed order from the stream; known names come wrapped in JAXBElement.
	@XmlElementRefs({
			@XmlElementRef(name = "VideoAnalytics", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class),
			@XmlElementRef(name = "PTZ", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class),
			@XmlElementRef(name = "Event", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class),
			@XmlElementRef(name = "Extension", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class) })
	@XmlAnyElement(lax = true)
	protected List<Object> videoAnalyticsOrPTZOrEvent;
	// Created eagerly so the map is never null and unbound attributes are kept when the stream is
	// written back.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the videoAnalyticsOrPTZOrEvent property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the videoAnalyticsOrPTZOrEvent property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVideoAnalyticsOrPTZOrEvent().add(newItem);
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
	public List<Object> getVideoAnalyticsOrPTZOrEvent() {
		// Created on first access; callers append to the returned live list to build the stream
		// content.
		if (this.videoAnalyticsOrPTZOrEvent == null) {
			this.videoAnalyticsOrPTZOrEvent = new ArrayList<Object>();
		}
		return this.videoAnalyticsOrPTZOrEvent;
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
