/*
 * Request element linking the access point named by Token to the authentication profile named by
 * AuthenticationProfileToken; both are plain strings marshalled in that order.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "token", "authenticationProfileToken" })
@XmlRootElement(name = "SetAccessPointAuthenticationProfile")
public class SetAccessPointAuthenticationProfile
{
	// Both fields are schema-required but start as null, and nothing here checks that either
	// setter was called before marshalling.
	@XmlElement(name = "Token", required = true)
	protected String token;
	@XmlElement(name = "AuthenticationProfileToken", required = true)
	protected String authenticationProfileToken;

	public String getToken() {
		return this.token;
	}

	public void setToken(String value) {
		this.token = value;
	}

	public String getAuthenticationProfileToken() {
		return this.authenticationProfileToken;
	}

	public void setAuthenticationProfileToken(String value) {
		this.authenticationProfileToken = value;
	}
}
