/*
 * Carries the reply that lists analytics engine controls, mapped to XML by JAXB through its field.
 * A missing list element on reading leaves the field null, and the getter hides that null.
 */
package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineControl;

/**
 * Java class for the anonymous content of the GetAnalyticsEngineControlsResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "analyticsEngineControls"
})
@XmlRootElement(name = "GetAnalyticsEngineControlsResponse")
public class GetAnalyticsEngineControlsResponse {

    @XmlElement(name = "AnalyticsEngineControls")
    protected List<AnalyticsEngineControl> analyticsEngineControls;

    // Returns the live list, creating an empty one when the field is null, so callers add controls
    // to the result itself; there is no setter.
    public List<AnalyticsEngineControl> getAnalyticsEngineControls() {
        if (analyticsEngineControls == null) {
            analyticsEngineControls = new ArrayList<AnalyticsEngineControl>();
        }
        return this.analyticsEngineControls;
    }

}
