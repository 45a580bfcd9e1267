/*
 * Carries the single result of the GetStatus operation, which the JAX-WS runtime unwraps into the
 * return value of PTZ.getStatus.
 */
package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.PTZStatus;

/**
 * Java class for the anonymous content of the GetStatusResponse element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ptzStatus"
})
@XmlRootElement(name = "GetStatusResponse")
public class GetStatusResponse {

    // Its element name PTZStatus matches the WebResult name on getStatus. That match is how the
    // runtime binds this field to the method's return value.
    @XmlElement(name = "PTZStatus", required = true)
    protected PTZStatus ptzStatus;

    public PTZStatus getPTZStatus() {
        return ptzStatus;
    }

    public void setPTZStatus(PTZStatus value) {
        this.ptzStatus = value;
    }

}
