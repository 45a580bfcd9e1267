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
 *         &lt;element name="AuthenticationProfile" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}AuthenticationProfile" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "authenticationProfile" })
@XmlRootElement(name = "GetAuthenticationProfilesResponse")
public class GetAuthenticationProfilesResponse {

	// The schema allows zero entries, so an empty list is valid and marshals to nothing. JAXB
	// fills this same list when unmarshalling.
	@XmlElement(name = "AuthenticationProfile")
	protected List<AuthenticationProfile> authenticationProfile;

	/**
	 * Gets the value of the authenticationProfile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the authenticationProfile property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAuthenticationProfile().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AuthenticationProfile }
	 * 
	 * 
	 */
	public List<AuthenticationProfile> getAuthenticationProfile() {
		// Created lazily, so an empty response gives an empty list rather than null.
		if (authenticationProfile == null) {
			authenticationProfile = new ArrayList<AuthenticationProfile>();
		}
		// Returns the live list. Edits made to it go straight into the marshalled output.
		return this.authenticationProfile;
	}

}
