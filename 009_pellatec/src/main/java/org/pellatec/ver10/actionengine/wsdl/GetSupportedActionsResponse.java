package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetSupportedActionsResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "supportedActions"
})
@XmlRootElement(name = "GetSupportedActionsResponse")
public class GetSupportedActionsResponse {

    // The Java name differs only in case from the XML element, so keep this mapping. Null means
    // the element was absent.
    @XmlElement(name = "SupportedActions")
    protected SupportedActions supportedActions;

    public SupportedActions getSupportedActions() {
        return supportedActions;
    }

    // Setting null leaves the SupportedActions element out when marshalling.
    public void setSupportedActions(SupportedActions value) {
        this.supportedActions = value;
    }

}
