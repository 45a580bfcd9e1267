/*
 * Carries one trigger-action request and converts it to and from a GObject list with eight
 * children. createGObject adds the fields in declaration order and parseGObject reads them back by
 * the same indices, so the two must change together; moving or inserting a child breaks the other
 * side. Primitive longs become INT8 nodes. Null Longs stay INT8 nodes holding null, and a null
 * byte array stays an ARRAY_OF_BYTE node holding null.
 */
package de.talrator.v5.shared.net.srpc.general;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Request to trigger an action of a service. Children in this order: serviceID (long), actionID
 * (long), alarmScriptID, alarmInstanceID, alarmTimerange (Long, may be null), genericData
 * (byte[], may be null), PTZ priority and PTZ priority timeout (long).
 */
public class ReqTriggerAction extends RequestWrapper {
    private final long serviceID;
    private final long actionID;
    private final Long alarmScriptID;
    private final Long alarmInstanceID;
    private final Long alarmTimerange;
    private final byte[] genericData;
    private final long ptzPriority;
    private final long ptzPriorityTimeout;

    public ReqTriggerAction(long serviceID, long actionID, Long alarmScriptID, Long alarmInstanceID, Long alarmTimerange,
            byte[] genericData, long ptzPriority, long ptzPriorityTimeout) {
        this.serviceID = serviceID;
        this.actionID = actionID;
        this.alarmScriptID = alarmScriptID;
        this.alarmInstanceID = alarmInstanceID;
        this.alarmTimerange = alarmTimerange;
        this.genericData = genericData;
        this.ptzPriority = ptzPriority;
        this.ptzPriorityTimeout = ptzPriorityTimeout;
    }

    /**
     * getAsLong returns a Long, which is unboxed for serviceID, actionID and the two PTZ values,
     * so a null in children 0, 1, 6 or 7 throws NullPointerException. A list shorter than eight
     * throws IndexOutOfBoundsException, and a child of the wrong type throws
     * IllegalStateException. An INT4 child holding 5 is still accepted and read as 5L.
     */
    public static ReqTriggerAction parseGObject(GObject goRequest) {
        return new ReqTriggerAction(goRequest.getChildAt(0).getAsLong(), goRequest.getChildAt(1).getAsLong(),
                goRequest.getChildAt(2).getAsLong(), goRequest.getChildAt(3).getAsLong(),
                goRequest.getChildAt(4).getAsLong(), goRequest.getChildAt(5).getAsArrayOfByte(),
                goRequest.getChildAt(6).getAsLong(), goRequest.getChildAt(7).getAsLong());
    }

    @Override
    public GObject createGObject() {
        GObject go = GObject.createList();
        go.addChild(serviceID);
        go.addChild(actionID);
        go.addChild(alarmScriptID);
        go.addChild(alarmInstanceID);
        go.addChild(alarmTimerange);
        go.addChild(genericData);
        go.addChild(ptzPriority);
        go.addChild(ptzPriorityTimeout);
        return go;
    }

    public long getServiceID() {
        return serviceID;
    }

    public long getActionID() {
        return actionID;
    }

    public Long getAlarmScriptID() {
        return alarmScriptID;
    }

    public Long getAlarmInstanceID() {
        return alarmInstanceID;
    }

    public Long getAlarmTimerange() {
        return alarmTimerange;
    }

    public byte[] getGenericData() {
        return genericData;
    }

    public long getPTZPriority() {
        return ptzPriority;
    }

    public long getPTZPriorityTimeout() {
        return ptzPriorityTimeout;
    }

    @Override
    public String toString() {
        // Prints only the length of genericData, not its bytes.
        return "[TriggerAction, ServiceID=[" + serviceID + "], ActionID=[" + actionID + "], AlarmScriptID=["
                + alarmScriptID + "], AlarmInstanceID=[" + alarmInstanceID + "], AlarmTimerange=[" + alarmTimerange
                + "], GenericData=[" + (genericData == null ? "null" : genericData.length + " bytes")
                + "], PTZPriority=[" + ptzPriority + "], PTZPriorityTimeout=[" + ptzPriorityTimeout + "]]";
    }
}
