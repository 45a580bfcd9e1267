package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineInput;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngineInput" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"configuration"})
@XmlRootElement(name = "GetAnalyticsEngineInputsResponse")
public class GetAnalyticsEngineInputsResponse {

	// Maps to a repeated Configuration element with no wrapper. An empty list writes no elements
	// at all, even though the schema marks it required.
	@XmlElement(name = "Configuration", required = true)
	protected List<AnalyticsEngineInput> configuration;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the configuration property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConfiguration().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link AnalyticsEngineInput }
	 * 
	 * 
	 */
	public List<AnalyticsEngineInput> getConfiguration() {
		// Lazily creates the list so callers never get null; there is no setter, and JAXB fills it
		// through this getter or the field.
		if (configuration == null) {
			// Created only once, so every later call returns the same mutable list.
			configuration = new ArrayList<AnalyticsEngineInput>();
		}
		// Returns the live list, so edits change what is marshalled.
		return this.configuration;
	}

}
