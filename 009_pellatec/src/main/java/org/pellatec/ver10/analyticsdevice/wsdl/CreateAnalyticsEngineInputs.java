/*
 * Carries the body of a CreateAnalyticsEngineInputs request as two separate lists, engine input
 * configurations and force-persistence flags. Each list is created on first access and returned
 * live, so callers fill it in place.
 */
package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineInput;

/**
 * Java class for the anonymous content of the CreateAnalyticsEngineInputs element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configuration", "forcePersistence"
})
@XmlRootElement(name = "CreateAnalyticsEngineInputs")
public class CreateAnalyticsEngineInputs {

    @XmlElement(name = "Configuration")
    protected List<AnalyticsEngineInput> configuration;
    // Holds boxed Boolean values in a list of its own. Nothing in this class ties its size or
    // order to the configuration list, so keeping them matched, such as one flag per input, rests
    // with the caller.
    @XmlElement(name = "ForcePersistence")
    protected List<Boolean> forcePersistence;

    public List<AnalyticsEngineInput> getConfiguration() {
        if (configuration == null) {
            configuration = new ArrayList<AnalyticsEngineInput>();
        }
        return this.configuration;
    }

    public List<Boolean> getForcePersistence() {
        if (forcePersistence == null) {
            forcePersistence = new ArrayList<Boolean>();
        }
        return this.forcePersistence;
    }

}
