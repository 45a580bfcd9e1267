package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetAnalyticsDeviceStreamUriResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uri"
})
@XmlRootElement(name = "GetAnalyticsDeviceStreamUriResponse")
public class GetAnalyticsDeviceStreamUriResponse {

    // The URI is kept as a plain String, so it is never parsed or checked here. A null value
    // leaves the Uri element out of the output.
    @XmlElement(name = "Uri")
    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}
