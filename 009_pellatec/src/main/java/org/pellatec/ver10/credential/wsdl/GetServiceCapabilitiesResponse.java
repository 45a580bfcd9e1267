/*
 * Wraps a single Capabilities element of type ServiceCapabilities as the
 * GetServiceCapabilitiesResponse root element, with plain accessors and field-level JAXB binding.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "capabilities")
@XmlRootElement(name = "GetServiceCapabilitiesResponse")
public class GetServiceCapabilitiesResponse {

    /**
     * The element is required in the schema, but nothing stops setCapabilities from storing null,
     * and a null value produces no Capabilities element.
     */
    @XmlElement(name = "Capabilities", required = true)
    protected ServiceCapabilities capabilities;

    public ServiceCapabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(ServiceCapabilities value) {
        this.capabilities = value;
    }
}
