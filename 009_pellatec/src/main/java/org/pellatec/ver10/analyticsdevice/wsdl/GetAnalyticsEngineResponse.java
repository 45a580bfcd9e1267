package org.pellatec.ver10.analyticsdevice.wsdl;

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
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngine"/>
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
@XmlRootElement(name = "GetAnalyticsEngineResponse")
public class GetAnalyticsEngineResponse {

	// Stays null until assigned; field access lets JAXB set it directly.
	@XmlElement(name = "Configuration", required = true)
	protected AnalyticsEngine configuration;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link AnalyticsEngine }
	 * 
	 */
	public AnalyticsEngine getConfiguration() {
		// Null when the Configuration element was absent.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value allowed object is {@link AnalyticsEngine }
	 * 
	 */
	public void setConfiguration(AnalyticsEngine value) {
		// No validation; null leaves the element out on output.
		this.configuration = value;
	}

}
