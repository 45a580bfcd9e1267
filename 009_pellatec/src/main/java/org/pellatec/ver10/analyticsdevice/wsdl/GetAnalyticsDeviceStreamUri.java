package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.StreamSetup;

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
 *         &lt;element name="StreamSetup" type="{http://www.pellatec.org/ver10/schema}StreamSetup"/>
 *         &lt;element name="AnalyticsEngineControlToken" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"streamSetup", "analyticsEngineControlToken"})
@XmlRootElement(name = "GetAnalyticsDeviceStreamUri")
public class GetAnalyticsDeviceStreamUri {

	// Bound by field access, so JAXB reads and writes this field directly, not through the
	// accessors. The schema marks it required, yet nothing here enforces that; a null value is
	// simply left out when marshalled.
	@XmlElement(name = "StreamSetup", required = true)
	protected StreamSetup streamSetup;
	// Serialised after StreamSetup because propOrder fixes the sequence, and the schema expects
	// exactly this order.
	@XmlElement(name = "AnalyticsEngineControlToken", required = true)
	protected String analyticsEngineControlToken;

	/**
	 * Gets the value of the streamSetup property.
	 * 
	 * @return possible object is {@link StreamSetup }
	 * 
	 */
	public StreamSetup getStreamSetup() {
		return streamSetup;
	}

	/**
	 * Sets the value of the streamSetup property.
	 * 
	 * @param value allowed object is {@link StreamSetup }
	 * 
	 */
	public void setStreamSetup(StreamSetup value) {
		// Stores the reference as given, with no copy and no null check.
		this.streamSetup = value;
	}

	/**
	 * Gets the value of the analyticsEngineControlToken property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnalyticsEngineControlToken() {
		return analyticsEngineControlToken;
	}

	/**
	 * Sets the value of the analyticsEngineControlToken property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAnalyticsEngineControlToken(String value) {
		// Accepts null or empty strings unchanged; any checking happens wherever the request is
		// used.
		this.analyticsEngineControlToken = value;
	}

}
