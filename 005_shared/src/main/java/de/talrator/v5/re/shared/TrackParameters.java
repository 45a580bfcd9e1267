/*
 * Holds the recording limits for a track: an enabled flag, a maximum size and a maximum time
 * range, with both limits defaulting to 0. setTrackParameters checks the limits, while the single
 * setters accept any value.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.TimeHelper;

public class TrackParameters {

	private boolean recordingEnabled = true;
	private long maxSize = 0;
	private long maxTimerange = 0;

	/**
	 * Returns 0 on success and -20002 on a negative limit. Each field is stored before it is
	 * checked, so with a negative maxSize the flag and size are already kept and maxTimerange
	 * stays unchanged.
	 */
	public int setTrackParameters(boolean recordingEnabled, long maxSize, long maxTimerange) {
		this.recordingEnabled = recordingEnabled;

		this.maxSize = maxSize;
		if (maxSize < 0) {
			return -20002;
		}

		this.maxTimerange = maxTimerange;
		if (maxTimerange < 0) {
			return -20002;
		}

		return 0;
	}

	public boolean isRecordingEnabled() {
		return recordingEnabled;
	}

	public void setRecordingEnabled(boolean recordingEnabled) {
		this.recordingEnabled = recordingEnabled;
	}

	public long getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

	public long getMaxTimerange() {
		return maxTimerange;
	}

	public void setMaxTimerange(long maxTimerange) {
		this.maxTimerange = maxTimerange;
	}

	@Override
	public String toString() {
		String sThis = getClass().getName() + "@" + Integer.toHexString(hashCode());
		// maxSize >> 20 divides by 1048576 and drops the remainder, so 5242880 prints as 5 MB.
		return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", RecordingEnabled=[" + recordingEnabled + "], MaxSize=[" +
				Basic.longToFormattedString(maxSize >> 20) + " MB], MaxTimerange=[" + TimeHelper.getReadableTimerange(maxTimerange) + "]]";
	}
}
