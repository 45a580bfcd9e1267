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
 *         &lt;element name="ForcePersistence" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"configuration", "forcePersistence"})
@XmlRootElement(name = "SetAnalyticsEngineInput")
public class SetAnalyticsEngineInput {

	// Unset objects marshal without a Configuration element, although the schema requires one.
	@XmlElement(name = "Configuration", required = true)
	protected AnalyticsEngineInput configuration;
	// A primitive, so it can never be absent. It defaults to false and is always written, even
	// though the annotation has no required flag.
	@XmlElement(name = "ForcePersistence")
	protected boolean forcePersistence;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link AnalyticsEngineInput }
	 * 
	 */
	public AnalyticsEngineInput getConfiguration() {
		// Null until set or unmarshalled.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value allowed object is {@link AnalyticsEngineInput }
	 * 
	 */
	public void setConfiguration(AnalyticsEngineInput value) {
		// Stores the caller's reference; no copy is made.
		this.configuration = value;
	}

	/**
	 * Gets the value of the forcePersistence property.
	 * 
	 */
	public boolean isForcePersistence() {
		// Returns false when the element was missing from the parsed XML, so this cannot tell a
		// missing value from an explicit false.
		return forcePersistence;
	}

	/**
	 * Sets the value of the forcePersistence property.
	 * 
	 */
	public void setForcePersistence(boolean value) {
		// An explicit false is indistinguishable from never calling this setter.
		this.forcePersistence = value;
	}

}
