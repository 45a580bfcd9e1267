package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the DeleteAnalyticsEngineControl element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configurationToken"
})
@XmlRootElement(name = "DeleteAnalyticsEngineControl")
public class DeleteAnalyticsEngineControl {

    // The token is stored as given, with no trimming or validation. A null value leaves the
    // ConfigurationToken element out when marshalling.
    @XmlElement(name = "ConfigurationToken")
    protected String configurationToken;

    public String getConfigurationToken() {
        return configurationToken;
    }

    public void setConfigurationToken(String value) {
        this.configurationToken = value;
    }

}
