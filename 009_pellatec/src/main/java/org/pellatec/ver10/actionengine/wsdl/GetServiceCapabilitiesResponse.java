package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> The following schema fragment specifies the expected content contained within this class. <p>
 * 
 * <pre>
 * &lt;element name="GetServiceCapabilitiesResponse"&gt;
 *   &lt;complexType&gt;
 *     &lt;complexContent&gt;
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *         &lt;sequence&gt;
 *           &lt;element name="Capabilities" type="{http://www.pellatec.org/ver10/actionengine/wsdl}ActionEngineCapabilities"/&gt;
 *         &lt;/sequence&gt;
 *       &lt;/restriction&gt;
 *     &lt;/complexContent&gt;
 *   &lt;/complexType&gt;
 * &lt;/element&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"capabilities"
})
@XmlRootElement(name = "GetServiceCapabilitiesResponse")
public class GetServiceCapabilitiesResponse {

	// Required, but a null value is neither rejected by the setter nor replaced with a default;
	// callers must set it before marshalling.
	@XmlElement(name = "Capabilities", required = true)
	protected ActionEngineCapabilities capabilities;

	/**
	 * Gets the value of the capabilities property.
	 * 
	 * @return possible object is {@link ActionEngineCapabilities }
	 */
	public ActionEngineCapabilities getCapabilities() {
		return capabilities;
	}

	/**
	 * Sets the value of the capabilities property.
	 * 
	 * @param value allowed object is {@link ActionEngineCapabilities }
	 */
	public void setCapabilities(ActionEngineCapabilities value) {
		this.capabilities = value;
	}

}
