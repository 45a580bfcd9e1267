/*
 * Holds the action and service ids of a streaming action, the time it was last triggered, and a
 * fixed timeout of 1000. Only the two-argument constructor marks it enabled; the no-argument form
 * leaves it disabled with both ids at -1.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;

public class VideoStreamingAction
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.VideoStreamingAction";

    private static final long    TIMEOUT   = 1000;

    private boolean               enabled                   = false;
    private long                  actionID                  = -1;
    private long                  serviceID                 = -1;

    /**
     * Stays -1 until setTimestampLastTriggering is called; nothing in this class updates it on its
     * own.
     */
    private long                  timestampLastTriggering   = -1;

    public VideoStreamingAction()
    {
        enabled = false;
    }

    public VideoStreamingAction(
        final long aActionID,
        final long aServiceID)
    {
        enabled = true;

        actionID = aActionID;
        serviceID = aServiceID;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public long getActionID()
    {
        return actionID;
    }

    public long getServiceID()
    {
        return serviceID;
    }

    public long getTimeout()
    {
        return TIMEOUT;
    }

    public long getTimestampLastTriggering()
    {
        return timestampLastTriggering;
    }

    public void setTimestampLastTriggering(
        final long aValue)
    {
        timestampLastTriggering = aValue;
    }

    @Override
    public String toString()
    {
        String sThis = CLASS_NAME+"@"+Integer.toHexString(hashCode());
        // Strips the package, so "de.talrator.v5.re.shared.VideoStreamingAction@1b6d3586" becomes
        // "VideoStreamingAction@1b6d3586".
        int p = sThis.lastIndexOf('.');
        if (p != -1)
        {
            sThis = sThis.substring(p + 1);
        }

        return "["+sThis+", "+
               "ActionID=["+actionID+"], "+
               "ServiceID=["+serviceID+"], "+
               "Timeout=["+Basic.longToFormattedString(TIMEOUT)+"]"+
               "]";
    }
}
