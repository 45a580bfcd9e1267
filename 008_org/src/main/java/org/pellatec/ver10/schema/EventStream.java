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
 * Java class for EventStream complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventStream", propOrder = { "notificationMessageOrExtensionOrAny" })
public class EventStream {

	// One mixed list holds NotificationMessage, Extension and any other element, in document
	// order; known names arrive wrapped in JAXBElement, so callers must check the type of each
	// entry.
	@XmlElementRefs({
			@XmlElementRef(name = "NotificationMessage", namespace = "http://docs.oasis-open.org/wsn/b-2", type = JAXBElement.class),
			@XmlElementRef(name = "Extension", namespace = "http://www.pellatec.org/ver10/schema", type = JAXBElement.class) })
	@XmlAnyElement(lax = true)
	protected List<Object> notificationMessageOrExtensionOrAny;

	/**
	 * Gets the value of the notificationMessageOrExtensionOrAny property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the notificationMessageOrExtensionOrAny
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNotificationMessageOrExtensionOrAny().add(newItem);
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
	public List<Object> getNotificationMessageOrExtensionOrAny() {
		// Created on first access so callers can add entries without a null check; an empty list
		// marshals to no child elements.
		if (this.notificationMessageOrExtensionOrAny == null) {
			this.notificationMessageOrExtensionOrAny = new ArrayList<Object>();
		}
		return this.notificationMessageOrExtensionOrAny;
	}

}
