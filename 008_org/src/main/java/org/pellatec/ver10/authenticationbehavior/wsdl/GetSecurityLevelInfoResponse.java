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
 *         &lt;element name="SecurityLevelInfo" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}SecurityLevelInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "securityLevelInfo" })
@XmlRootElement(name = "GetSecurityLevelInfoResponse")
public class GetSecurityLevelInfoResponse {

	// The schema allows zero entries, so an empty list is a valid response and marshals to no
	// elements. JAXB fills this same list on unmarshal.
	@XmlElement(name = "SecurityLevelInfo")
	protected List<SecurityLevelInfo> securityLevelInfo;

	/**
	 * Gets the value of the securityLevelInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the securityLevelInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSecurityLevelInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SecurityLevelInfo }
	 * 
	 * 
	 */
	public List<SecurityLevelInfo> getSecurityLevelInfo() {
		// Created lazily, so an empty response gives an empty list rather than null.
		if (securityLevelInfo == null) {
			securityLevelInfo = new ArrayList<SecurityLevelInfo>();
		}
		// Returns the live list. Edits made to it go into the marshalled output.
		return this.securityLevelInfo;
	}

}
