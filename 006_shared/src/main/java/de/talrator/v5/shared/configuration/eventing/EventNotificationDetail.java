/*
 * Binds one EventNotificationDetail element of the event configuration to an event type id and the
 * entity type ids it applies to.
 */
package de.talrator.v5.shared.configuration.eventing;

import de.talrator.v5.shared.configuration.ArrayOfLong;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Notification setting of one event type: the entity types it applies to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EventNotificationDetail {
    @XmlElement(name = "EventType")
    private long eventType;

    @XmlElement(name = "AffectedEntityTypes")
    private ArrayOfLong affectedEntityTypes;

    public long getEventType() {
        return eventType;
    }

    /**
     * Returns null when AffectedEntityTypes is absent; only the inner getLong list is created on
     * demand.
     */
    public ArrayOfLong getAffectedEntityTypes() {
        return affectedEntityTypes;
    }
}
