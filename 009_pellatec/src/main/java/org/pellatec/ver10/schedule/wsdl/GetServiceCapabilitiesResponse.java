/*
 * Binds the GetServiceCapabilitiesResponse root element, which wraps one ServiceCapabilities
 * object under a Capabilities element.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"capabilities"})
@XmlRootElement(name = "GetServiceCapabilitiesResponse")
public class GetServiceCapabilitiesResponse {

    // The field is named capabilities while the element is Capabilities; propOrder refers to the
    // field name, so both must change together. Required applies to the generated schema only.
    @XmlElement(name = "Capabilities", required = true)
    protected ServiceCapabilities capabilities;


    public ServiceCapabilities getCapabilities() {
        return capabilities;
    }


    public void setCapabilities(ServiceCapabilities value) {
        this.capabilities = value;
    }
}
