package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineControl;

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
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngineControl"/>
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
@XmlRootElement(name = "GetAnalyticsEngineControlResponse")
public class GetAnalyticsEngineControlResponse {

	// Required by the schema, but it stays null until set, or until JAXB fills it from a parsed
	// response.
	@XmlElement(name = "Configuration", required = true)
	protected AnalyticsEngineControl configuration;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link AnalyticsEngineControl }
	 * 
	 */
	public AnalyticsEngineControl getConfiguration() {
		// Returns null if the response carried no Configuration element or if none was set.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value allowed object is {@link AnalyticsEngineControl }
	 * 
	 */
	public void setConfiguration(AnalyticsEngineControl value) {
		// Keeps the caller's object itself, so later changes to it show up in this response.
		this.configuration = value;
	}

}
