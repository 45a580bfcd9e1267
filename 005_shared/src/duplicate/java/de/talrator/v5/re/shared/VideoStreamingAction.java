/*
 * Holds one streaming action: an enabled flag, action and service IDs, a fixed timeout of 1000 and
 * the time it last fired. The no-argument constructor gives a disabled action with both IDs at -1,
 * and the two-argument constructor enables it. Only the last-trigger timestamp can change after
 * construction.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;

public class VideoStreamingAction {
	private static final String CLASS_NAME = "de.talrator.v5.re.shared.VideoStreamingAction";

	private boolean enabled = false;
	private long actionID = -1;
	private long serviceID = -1;
	private final long timeout = 1000;
	/**
	 * Stays -1 until setTimestampLastTriggering is called.
	 */
	private long timestampLastTriggering = -1;

	public VideoStreamingAction() {
		this.enabled = false;
	}

	public VideoStreamingAction(long actionID, long serviceID) {
		this.enabled = true;
		this.actionID = actionID;
		this.serviceID = serviceID;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getActionID() {
		return actionID;
	}

	public long getServiceID() {
		return serviceID;
	}

	public long getTimeout() {
		return timeout;
	}

	public long getTimestampLastTriggering() {
		return timestampLastTriggering;
	}

	public void setTimestampLastTriggering(long timestampLastTriggering) {
		this.timestampLastTriggering = timestampLastTriggering;
	}
	@Override
	public String toString() {
		// Uses the CLASS_NAME constant and keeps only the part after the last dot, giving for
		// example "VideoStreamingAction@1b6d3586".
		String sThis = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());
		return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", ActionID=[" + actionID + "], ServiceID=[" + serviceID + "], Timeout=["
				+ Basic.longToFormattedString(timeout) + "]]";
	}
}
