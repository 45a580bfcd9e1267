/*
 * Carries the DisableCredential request as a JAXB root element with a Token and an optional Reason
 * string. JAXB reads and writes the two fields directly, and the getters and setters are plain
 * accessors for Java callers.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"token", "reason"})
@XmlRootElement(name = "DisableCredential")
public class DisableCredential {

    // Marked required for schema purposes only, since setToken accepts null without any check;
    // propOrder writes it before Reason.
    @XmlElement(name = "Token", required = true)
    protected String token;

    // This element is optional, so leaving the field null makes JAXB omit the Reason element
    // entirely.
    @XmlElement(name = "Reason")
    protected String reason;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        this.reason = value;
    }
}
