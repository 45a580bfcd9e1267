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
 *         &lt;element name="AuthenticationProfileInfo" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}AuthenticationProfileInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "authenticationProfileInfo" })
@XmlRootElement(name = "GetAuthenticationProfileInfoResponse")
public class GetAuthenticationProfileInfoResponse {

	// The schema allows zero entries, so an empty list is a valid response and marshals to no
	// elements at all. On unmarshal JAXB adds items to this same list.
	@XmlElement(name = "AuthenticationProfileInfo")
	protected List<AuthenticationProfileInfo> authenticationProfileInfo;

	/**
	 * Gets the value of the authenticationProfileInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the authenticationProfileInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAuthenticationProfileInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AuthenticationProfileInfo }
	 * 
	 * 
	 */
	public List<AuthenticationProfileInfo> getAuthenticationProfileInfo() {
		// Created lazily, so a response with no entries still gives an empty list rather than
		// null.
		if (authenticationProfileInfo == null) {
			authenticationProfileInfo = new ArrayList<AuthenticationProfileInfo>();
		}
		// Returns the live list. Callers that keep it see later changes, and edits they make go
		// into the marshalled output.
		return this.authenticationProfileInfo;
	}

}
