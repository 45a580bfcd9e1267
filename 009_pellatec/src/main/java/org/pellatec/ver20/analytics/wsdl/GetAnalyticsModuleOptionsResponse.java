package org.pellatec.ver20.analytics.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Options" type="{http://www.pellatec.org/ver20/analytics/wsdl}AnalyticsModuleConfigOptions" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
									"options"
})
@XmlRootElement(name = "GetAnalyticsModuleOptionsResponse")
public class GetAnalyticsModuleOptionsResponse {

	// Repeated, with minOccurs 0, so a response with no Options elements is valid and leaves this
	// field null until it is first read.
	@XmlElement(name = "Options")
	protected List<AnalyticsModuleConfigOptions> options;

	/**
	 * Gets the value of the options property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the options property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link AnalyticsModuleConfigOptions }
	 * 
	 * 
	 */
	public List<AnalyticsModuleConfigOptions> getOptions() {
		// Lazy creation means callers never get null and can add to the list directly, which is
		// why there is no setter; an empty list marshals to no Options elements.
		if (options == null) {
			options = new ArrayList<AnalyticsModuleConfigOptions>();
		}
		return this.options;
	}

}
