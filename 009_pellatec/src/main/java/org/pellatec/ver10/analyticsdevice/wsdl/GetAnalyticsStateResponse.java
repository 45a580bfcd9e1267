package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsStateInformation;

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
 *         &lt;element name="State" type="{http://www.pellatec.org/ver10/schema}AnalyticsStateInformation"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"state"})
@XmlRootElement(name = "GetAnalyticsStateResponse")
public class GetAnalyticsStateResponse {

	// Uses the State element name here, not Configuration; it must match the schema for
	// unmarshalling to succeed.
	@XmlElement(name = "State", required = true)
	protected AnalyticsStateInformation state;

	/**
	 * Gets the value of the state property.
	 * 
	 * @return possible object is {@link AnalyticsStateInformation }
	 * 
	 */
	public AnalyticsStateInformation getState() {
		// Null when the State element was missing or never set.
		return state;
	}

	/**
	 * Sets the value of the state property.
	 * 
	 * @param value allowed object is {@link AnalyticsStateInformation }
	 * 
	 */
	public void setState(AnalyticsStateInformation value) {
		// Keeps the given reference without copying it.
		this.state = value;
	}

}
