/*
 * Carries the request that sets an analytics engine control. JAXB binds its two fields directly
 * and writes Configuration before ForcePersistence, as propOrder lists them. Callers fill it with
 * the setters before it is sent, or read it after it is received.
 */
package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineControl;

/**
 * Java class for the anonymous content of the SetAnalyticsEngineControl element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configuration", "forcePersistence"
})
@XmlRootElement(name = "SetAnalyticsEngineControl")
public class SetAnalyticsEngineControl {

    @XmlElement(name = "Configuration")
    protected AnalyticsEngineControl configuration;
    // Because this is a primitive, it reads as false when the element is missing, and it is always
    // written out.
    @XmlElement(name = "ForcePersistence")
    protected boolean forcePersistence;

    public AnalyticsEngineControl getConfiguration() {
        return configuration;
    }

    public void setConfiguration(AnalyticsEngineControl value) {
        this.configuration = value;
    }

    public boolean isForcePersistence() {
        return forcePersistence;
    }

    public void setForcePersistence(boolean value) {
        this.forcePersistence = value;
    }

}
