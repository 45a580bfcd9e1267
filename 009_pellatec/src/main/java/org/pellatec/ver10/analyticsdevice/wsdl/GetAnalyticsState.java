package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetAnalyticsState element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "analyticsEngineControlToken"
})
@XmlRootElement(name = "GetAnalyticsState")
public class GetAnalyticsState {

    // The control token is stored exactly as passed. If it is null, the
    // AnalyticsEngineControlToken element is omitted when the object is marshalled.
    @XmlElement(name = "AnalyticsEngineControlToken")
    protected String analyticsEngineControlToken;

    public String getAnalyticsEngineControlToken() {
        return analyticsEngineControlToken;
    }

    public void setAnalyticsEngineControlToken(String value) {
        this.analyticsEngineControlToken = value;
    }

}
