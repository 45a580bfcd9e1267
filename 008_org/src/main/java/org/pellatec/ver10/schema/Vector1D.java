package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Vector1D complex type: a zoom value sent as the x attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vector1D")
public class Vector1D {

    /**
     * Primitive float, so x is always written, as 0.0 when never set; a missing attribute reads as
     * 0.0.
     */
    @XmlAttribute(name = "x", required = true)
    protected float x;

    public float getX() {
        return x;
    }

    public void setX(float value) {
        this.x = value;
    }

}
