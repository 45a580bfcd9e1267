package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngine;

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
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngine" maxOccurs="unbounded"/>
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
@XmlRootElement(name = "GetAnalyticsEnginesResponse")
public class GetAnalyticsEnginesResponse {

	// Each engine becomes its own Configuration element in list order; an empty list writes none.
	@XmlElement(name = "Configuration", required = true)
	protected List<AnalyticsEngine> configuration;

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
	 * <p>Objects of the following type(s) are allowed in the list {@link AnalyticsEngine }
	 * 
	 * 
	 */
	public List<AnalyticsEngine> getConfiguration() {
		// Lazy creation means a response with no engines still gives an empty list, not null.
		if (configuration == null) {
			configuration = new ArrayList<AnalyticsEngine>();
		}
		// Returns the live list; adding to it is the only way to fill the response.
		return this.configuration;
	}

}
