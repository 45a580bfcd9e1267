/*
 * JAXB type that extends the credential service capabilities with a list of supported exemption
 * type strings, followed by any further elements the schema allows. Both lists stay null until
 * their getter is first called, and each getter then returns the live list, so callers fill the
 * object by adding to what the getter hands back.
 */
package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ServiceCapabilitiesExtension", propOrder={"supportedExemptionType", "any"})
public class ServiceCapabilitiesExtension {

    @XmlElement(name="SupportedExemptionType")
    protected List<String> supportedExemptionType;
    // With lax=true, a trailing element matching a known root class is unmarshalled into that
    // class; any other element is kept as a DOM element.
    @XmlAnyElement(lax=true)
    protected List<Object> any;

    public List<String> getSupportedExemptionType() {
        if (supportedExemptionType == null) {
            supportedExemptionType = new ArrayList<>();
        }
        return this.supportedExemptionType;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }
}
