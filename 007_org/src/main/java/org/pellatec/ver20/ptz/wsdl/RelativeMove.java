/*
 * Holds the request body of the RelativeMove operation in PTZ. JAX-WS fills its fields from
 * relativeMove's parameters and writes them in the propOrder sequence ProfileToken, Translation,
 * Speed.
 */
package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZVector;

/**
 * Java class for the anonymous content of the RelativeMove element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken",
    "translation",
    "speed"
})
@XmlRootElement(name = "RelativeMove")
public class RelativeMove {

    // Required only in the schema. The setter accepts null, which then reads back unchanged.
    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;
    // This vector is an offset added to the current position, not a target. For example, a
    // translation of 0.1 from a position of 0.3 moves the unit toward 0.4.
    @XmlElement(name = "Translation", required = true)
    protected PTZVector translation;
    // Optional, so when left null the Speed element is left out of the message.
    @XmlElement(name = "Speed")
    protected PTZSpeed speed;

    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String value) {
        this.profileToken = value;
    }

    public PTZVector getTranslation() {
        return translation;
    }

    public void setTranslation(PTZVector value) {
        this.translation = value;
    }

    public PTZSpeed getSpeed() {
        return speed;
    }

    public void setSpeed(PTZSpeed value) {
        this.speed = value;
    }

}
