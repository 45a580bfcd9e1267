/*
 * Maps the Eventing document root down to its EventNotificationDetail entries through two nested
 * wrapper classes, each holding one child element. Readers call getEventNotification,
 * getEventNotifications and getEventNotificationDetail in turn.
 */
package de.talrator.v5.shared.configuration.eventing;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Event configuration (configuration of entity 4):
 * Eventing/EventNotification/EventNotifications/EventNotificationDetail*.
 */
@XmlRootElement(name = "Eventing")
@XmlAccessorType(XmlAccessType.FIELD)
public class Eventing {
    @XmlElement(name = "EventNotification")
    private EventNotification eventNotification;

    /**
     * Returns null when the EventNotification element is absent, so callers must check before
     * descending.
     */
    public EventNotification getEventNotification() {
        return eventNotification;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class EventNotification {
        @XmlElement(name = "EventNotifications")
        private EventNotifications eventNotifications;

        /**
         * A missing EventNotifications element leaves this null in the same way.
         */
        public EventNotifications getEventNotifications() {
            return eventNotifications;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class EventNotifications {
        @XmlElement(name = "EventNotificationDetail")
        private List<EventNotificationDetail> eventNotificationDetail;

        /**
         * @return the live list of details (never null)
         */
        public List<EventNotificationDetail> getEventNotificationDetail() {
            // Created on first access so an element without details yields an empty list; the list
            // returned is the field itself, so additions change this object.
            if (eventNotificationDetail == null) {
                eventNotificationDetail = new ArrayList<>();
            }
            return eventNotificationDetail;
        }
    }
}
