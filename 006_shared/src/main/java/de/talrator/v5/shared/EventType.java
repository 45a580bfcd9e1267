/*
 * Gives each event type a fixed numeric code and a readable description. Codes are grouped by
 * thousands: 1001 to 1007 for the ENT constants, 2001 for CM, 3001 for the trigger, and 4001 to
 * 4004 for the general ones. getType returns the numeric code, and getDescription the text. The
 * enum offers no lookup from a code back to a constant.
 */
package de.talrator.v5.shared;

/**
 * Event types exchanged with the core: numeric type and description.
 */
public enum EventType {
    ENT_EVENTTYPE_STATUS_CHANGED(1001L, "Status changed"),
    ENT_EVENTTYPE_ENTITY_CHANGED(1002L, "Entity changed"),
    ENT_EVENTTYPE_ENTITY_DELETED(1003L, "Entity deleted"),
    ENT_EVENTTYPE_ENTITY_SET(1004L, "Entity set"),
    ENT_EVENTTYPE_DEFINITIONS_CHANGED(1005L, "Definitions changed"),
    ENT_EVENTTYPE_CORE_STARTED(1006L, "Core started"),
    ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL(1007L, "Licence changed"),
    CM_EVENTTYPE_RE_STARTED_LEGACY(2001L, "Runtime environment started (legacy)"),
    EVENTTYPE_TRIGGER(3001L, "Trigger"),
    GENERAL_EVENTTYPE_LOGGING(4001L, "Logging"),
    GENERAL_EVENTTYPE_OPC_FROM(4002L, "OPC from"),
    GENERAL_EVENTTYPE_RE_START(4003L, "Runtime environment start"),
    GENERAL_EVENTTYPE_RE_STOP(4004L, "Runtime environment stop");

    /**
     * Numeric code, e.g. 4003 for GENERAL_EVENTTYPE_RE_START.
     */
    private final long type;
    private final String description;

    EventType(long type, String description) {
        this.type = type;
        this.description = description;
    }

    public long getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
