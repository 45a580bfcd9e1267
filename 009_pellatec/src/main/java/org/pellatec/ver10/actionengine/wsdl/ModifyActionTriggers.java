package org.pellatec.ver10.actionengine.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> The following schema fragment specifies the expected content contained within this class. <p>
 * 
 * <pre>
 * &lt;element name="ModifyActionTriggers"&gt;
 *   &lt;complexType&gt;
 *     &lt;complexContent&gt;
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *         &lt;sequence&gt;
 *           &lt;element ref="{http://www.pellatec.org/ver10/actionengine/wsdl}ActionTrigger" maxOccurs="unbounded"/&gt;
 *         &lt;/sequence&gt;
 *       &lt;/restriction&gt;
 *     &lt;/complexContent&gt;
 *   &lt;/complexType&gt;
 * &lt;/element&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"actionTrigger"
})
@XmlRootElement(name = "ModifyActionTriggers")
public class ModifyActionTriggers {

	// Marked required with at least one entry, yet the list may be empty or null here; nothing
	// enforces the minimum before marshalling.
	@XmlElement(name = "ActionTrigger", required = true)
	protected List<ActionTrigger> actionTrigger;

	/**
	 * Gets the value of the actionTrigger property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
	 * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the actionTrigger property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getActionTrigger().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ActionTrigger }
	 */
	public List<ActionTrigger> getActionTrigger() {
		// Created on first access; add triggers through the returned list, since there is no
		// setter.
		if (actionTrigger == null) {
			actionTrigger = new ArrayList<ActionTrigger>();
		}
		return this.actionTrigger;
	}

}
