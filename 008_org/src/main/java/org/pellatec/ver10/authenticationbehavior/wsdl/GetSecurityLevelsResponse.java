package org.pellatec.ver10.authenticationbehavior.wsdl;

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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SecurityLevel" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}SecurityLevel" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "securityLevel" })
@XmlRootElement(name = "GetSecurityLevelsResponse")
public class GetSecurityLevelsResponse {

	// The schema allows zero entries, so an empty list is valid and marshals to nothing. JAXB
	// fills this same list when unmarshalling.
	@XmlElement(name = "SecurityLevel")
	protected List<SecurityLevel> securityLevel;

	/**
	 * Gets the value of the securityLevel property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the securityLevel property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSecurityLevel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SecurityLevel }
	 * 
	 * 
	 */
	public List<SecurityLevel> getSecurityLevel() {
		// Created lazily, so an empty response gives an empty list rather than null.
		if (securityLevel == null) {
			securityLevel = new ArrayList<SecurityLevel>();
		}
		// Returns the live list. Edits made to it go into the marshalled output.
		return this.securityLevel;
	}

}
