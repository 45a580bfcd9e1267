/*
 * Carries one queued event in final fields: type, source id, cause id and an optional data byte
 * array.
 */
package de.talrator.v5.shared.interaction;

import de.talrator.v5.shared.EventType;

/**
 * An event queued for the core: type, source id, cause id and optional data.
 */
public class EventDataObject {
    private final EventType eventType;
    private final long sid;
    private final long cid;
    private final byte[] data;

    public EventDataObject(EventType eventType, long sid, long cid, byte[] data) {
        this.eventType = eventType;
        this.sid = sid;
        this.cid = cid;
        // The array is stored as given and getData returns it unchanged, so later writes by the
        // caller change this event's data.
        this.data = data;
    }

    public EventType getEventType() {
        return eventType;
    }

    public long getSID() {
        return sid;
    }

    public long getCID() {
        return cid;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the data length only, for example 3 bytes, not its content.
        return "[EventDataObject, EventType=[" + eventType + "], SID=[" + sid + "], CID=[" + cid + "], Data=["
                + (data == null ? "null" : data.length + " bytes") + "]]";
    }
}
