/*
 * Binds the CreateScheduleResponse root element, whose single Token string child JAXB maps
 * straight onto the field under FIELD access.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"token"})
@XmlRootElement(name = "CreateScheduleResponse")
public class CreateScheduleResponse {

    // Required in the schema sense only; nothing here checks that a token was set, and a null
    // token produces no Token element.
    @XmlElement(name = "Token", required = true)
    protected String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }
}
