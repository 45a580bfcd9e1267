/*
 * Binds SMTP server settings to XML: a HostAddress child, optional extension elements after it, an
 * optional portNo attribute, and any unmatched attributes.
 */
package org.pellatec.ver10.actionengine.wsdl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SMTPConfig", propOrder = {
        "hostAddress",
        "any"
})
public class SMTPConfig {

    // The required flag is a schema rule; the setter below does not reject null.
    @XmlElement(name = "HostAddress", required = true)
    protected HostAddress hostAddress;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // The schema type limits the port to 1 or more, for example 25, but the setter does not check
    // this, so a zero or negative BigInteger is written out unchanged.
    @XmlAttribute(name = "portNo")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger portNo;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public HostAddress getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(HostAddress value) {
        this.hostAddress = value;
    }

    // Creates the list on first use and returns the live list for callers to add to.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public BigInteger getPortNo() {
        return portNo;
    }

    public void setPortNo(BigInteger value) {
        this.portNo = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
