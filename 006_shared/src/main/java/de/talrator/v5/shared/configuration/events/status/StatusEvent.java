/*
 * Binds the StatusEvent root element to a single status value.
 */
package de.talrator.v5.shared.configuration.events.status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Data of a status changed event: &lt;Status&gt; (0 or 1).
 */
@XmlRootElement(name = "StatusEvent")
@XmlAccessorType(XmlAccessType.FIELD)
public class StatusEvent {
    /**
     * Boxed so an absent Status element reads as null rather than 0, which is one of the expected
     * values.
     */
    @XmlElement(name = "Status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
