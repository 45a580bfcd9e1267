package org.pellatec.ver10.authenticationbehavior.wsdl;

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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Limit" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="StartReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "limit", "startReference" })
@XmlRootElement(name = "GetAuthenticationProfileList")
public class GetAuthenticationProfileList {

	// Optional in the schema. Null means the element is left out and the peer chooses the page
	// size. Integer rather than int keeps absent apart from zero.
	@XmlElement(name = "Limit")
	protected Integer limit;
	// Optional paging cursor. Null means starting from the beginning. It is expected to be a
	// NextStartReference from an earlier response.
	@XmlElement(name = "StartReference")
	protected String startReference;

	/**
	 * Gets the value of the limit property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getLimit() {
		// Null when the Limit element was absent.
		return limit;
	}

	/**
	 * Sets the value of the limit property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setLimit(Integer value) {
		this.limit = value;
	}

	/**
	 * Gets the value of the startReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStartReference() {
		// Null when no StartReference was sent.
		return startReference;
	}

	/**
	 * Sets the value of the startReference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStartReference(String value) {
		this.startReference = value;
	}

}
