package org.pellatec.ver10.analyticsdevice.wsdl;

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
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngineInput"/>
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
@XmlRootElement(name = "GetAnalyticsEngineInputResponse")
public class GetAnalyticsEngineInputResponse {

	// The XML name is Configuration even though the type is AnalyticsEngineInput; renaming the
	// field does not change the wire name, but it must match propOrder.
	@XmlElement(name = "Configuration", required = true)
	protected AnalyticsEngineInput configuration;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link AnalyticsEngineInput }
	 * 
	 */
	public AnalyticsEngineInput getConfiguration() {
		// Null when unset; the required flag does not stop a missing element from unmarshalling.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value allowed object is {@link AnalyticsEngineInput }
	 * 
	 */
	public void setConfiguration(AnalyticsEngineInput value) {
		// Holds a reference to the caller's object rather than a copy.
		this.configuration = value;
	}

}
