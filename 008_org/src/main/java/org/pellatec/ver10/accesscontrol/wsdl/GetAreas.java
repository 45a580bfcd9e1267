/*
 * Request element that asks for areas by token, marshalling each list entry as a repeated Token
 * element in list order.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "token" })
@XmlRootElement(name = "GetAreas")
public class GetAreas
{
	@XmlElement(name = "Token", required = true)
	protected List<String> token;

	// Never returns null: an empty ArrayList is stored on first call and the same live list is
	// handed back for callers to fill.
	public List<String> getToken() {
		if (this.token == null) {
			this.token = new ArrayList<String>();
		}
		return this.token;
	}
}
