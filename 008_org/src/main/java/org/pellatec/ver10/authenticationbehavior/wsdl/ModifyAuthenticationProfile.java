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
 *         &lt;element name="AuthenticationProfile" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}AuthenticationProfile"/>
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
@XmlRootElement(name = "ModifyAuthenticationProfile")
public class ModifyAuthenticationProfile {

	// Required by the schema, but nothing here enforces it. If this is null the element is left
	// out, so the request carries no profile to modify.
	@XmlElement(name = "AuthenticationProfile", required = true)
	protected AuthenticationProfile authenticationProfile;

	/**
	 * Gets the value of the authenticationProfile property.
	 * 
	 * @return possible object is {@link AuthenticationProfile }
	 * 
	 */
	public AuthenticationProfile getAuthenticationProfile() {
		// Returns null until the profile is set or unmarshalled. The object is returned by
		// reference, so later changes to it show up when this request is marshalled.
		return authenticationProfile;
	}

	/**
	 * Sets the value of the authenticationProfile property.
	 * 
	 * @param value
	 *            allowed object is {@link AuthenticationProfile }
	 * 
	 */
	public void setAuthenticationProfile(AuthenticationProfile value) {
		this.authenticationProfile = value;
	}

}
