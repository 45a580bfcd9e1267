package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PTZStatus complex type; only the position is bound, other elements of a
 * reply are skipped when read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTZStatus", propOrder = {
    "position"
})
public class PTZStatus {

    // Null when a reply has no Position, so callers must check it before reading pan, tilt or
    // zoom.
    @XmlElement(name = "Position")
    protected PTZVector position;

    public PTZVector getPosition() {
        return position;
    }

    public void setPosition(PTZVector value) {
        this.position = value;
    }

}
