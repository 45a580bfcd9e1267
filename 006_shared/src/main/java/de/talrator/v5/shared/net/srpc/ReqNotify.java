package de.talrator.v5.shared.net.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Notification from the core to a runtime environment: event type, id of the entity concerned
 * and the event data. Children in this order: Long, Long, byte[].
 */
public class ReqNotify extends RequestWrapper {
    private final Long eventType;
    private final Long entityID;
    private final byte[] data;

    public ReqNotify(Long eventType, Long entityID, byte[] data) {
        this.eventType = eventType;
        this.entityID = entityID;
        this.data = data;
    }

    public static RequestWrapper parseGObject(GObject goRequest) {
        // Reads children 0, 1 and 2 in the order createGObject writes them. Either id may come
        // back null, because getAsLong returns null for an INT8 node holding null.
        return new ReqNotify(goRequest.getChildAt(0).getAsLong(), goRequest.getChildAt(1).getAsLong(),
                goRequest.getChildAt(2).getAsArrayOfByte());
    }

    @Override
    public GObject createGObject() {
        // The order below must match the indices parseGObject reads.
        GObject go = GObject.createList();
        go.addChild(eventType);
        go.addChild(entityID);
        go.addChild(data);
        return go;
    }

    public Long getEventType() {
        return eventType;
    }

    public Long getEntityID() {
        return entityID;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "[Notify, EventType=[" + eventType + "], EntityID=[" + entityID + "], Data=["
                + (data == null ? "null" : data.length + " bytes") + "]]";
    }
}
