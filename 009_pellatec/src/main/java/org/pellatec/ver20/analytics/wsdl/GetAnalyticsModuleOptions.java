package org.pellatec.ver20.analytics.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}QName"/>
 *         &lt;element name="ConfigurationToken" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
									"type",
									"configurationToken"
})
@XmlRootElement(name = "GetAnalyticsModuleOptions")
public class GetAnalyticsModuleOptions {

	// Type and ConfigurationToken are both required and are written in propOrder sequence, type
	// first; reordering the propOrder list changes the element order the schema expects.
	@XmlElement(name = "Type", required = true)
	protected QName type;
	// Token of the analytics configuration whose module options are being queried.
	@XmlElement(name = "ConfigurationToken", required = true)
	protected String configurationToken;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value allowed object is {@link QName }
	 * 
	 */
	public void setType(QName value) {
		this.type = value;
	}

	/**
	 * Gets the value of the configurationToken property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConfigurationToken() {
		return configurationToken;
	}

	/**
	 * Sets the value of the configurationToken property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setConfigurationToken(String value) {
		this.configurationToken = value;
	}

}
