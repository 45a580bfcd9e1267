/*
 * Holds an optional pan/tilt position and an optional zoom position, written as PanTilt then Zoom.
 * A reply that lacks one of these elements leaves that field null, so readers must check both.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PTZVector complex type; both parts are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTZVector", propOrder = {
    "panTilt",
    "zoom"
})
public class PTZVector {

    // A Vector2D gives x and y as float attributes.
    @XmlElement(name = "PanTilt")
    protected Vector2D panTilt;
    // Null omits Zoom, so a vector can carry pan/tilt alone.
    @XmlElement(name = "Zoom")
    protected Vector1D zoom;

    public Vector2D getPanTilt() {
        return panTilt;
    }

    public void setPanTilt(Vector2D value) {
        this.panTilt = value;
    }

    public Vector1D getZoom() {
        return zoom;
    }

    public void setZoom(Vector1D value) {
        this.zoom = value;
    }

}
