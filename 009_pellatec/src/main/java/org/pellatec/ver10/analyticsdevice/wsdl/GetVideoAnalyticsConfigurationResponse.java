/*
 * Carries the reply holding one video analytics configuration, which JAXB reads and writes
 * straight through the field rather than through the accessors.
 */
package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.VideoAnalyticsConfiguration;

/**
 * Java class for the anonymous content of the GetVideoAnalyticsConfigurationResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configuration"
})
@XmlRootElement(name = "GetVideoAnalyticsConfigurationResponse")
public class GetVideoAnalyticsConfigurationResponse {

    // Stays null when the Configuration element is absent on reading, and a null value is left out
    // when the reply is written.
    @XmlElement(name = "Configuration")
    protected VideoAnalyticsConfiguration configuration;

    public VideoAnalyticsConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(VideoAnalyticsConfiguration value) {
        this.configuration = value;
    }

}
