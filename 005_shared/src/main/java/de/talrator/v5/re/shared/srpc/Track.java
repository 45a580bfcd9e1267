/*
 * Immutable description of one recording track: its numeric type, first and last timestamp, entry
 * count and size, all set once in the constructor.
 */
package de.talrator.v5.re.shared.srpc;

public class Track 
{
	/**
	 * The raw protocol number; TrackType.getByType maps any value other than 0 or 1 to UNKNOWN.
	 */
	private final Integer trackType;
	private final Long firstTimestamp;
	private final Long lastTimestamp;
	private final Long entries;
	private final Long size;

	public Track(Integer trackType, Long firstTimestamp, Long lastTimestamp,
			Long entries, Long size) {
		super();
		this.trackType = trackType;
		this.firstTimestamp = firstTimestamp;
		this.lastTimestamp = lastTimestamp;
		this.entries = entries;
		this.size = size;
	}


	public Integer getTrackType() {
		return trackType;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public Long getLastTimestamp() {
		return lastTimestamp;
	}

	public Long getEntries() {
		return entries;
	}

	public Long getSize() {
		return size;
	}
}
