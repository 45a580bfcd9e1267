/*
 * Groups an id, an alias and a recording state with the tracks belonging to them; every reference
 * is final and set once.
 */
package de.talrator.v5.re.shared.srpc;

import java.util.List;

public class TrackContentInfo
{
	private final Long id;
	private final String alias;
	private final Integer recordingState;	
	private final List<Track> trackList;

	public TrackContentInfo(Long id, String alias, Integer recordingState,
			List<Track> trackList) {
		super();
		this.id = id;
		this.alias = alias;
		this.recordingState = recordingState;
		// The list is stored as passed, so later changes made through the caller's reference show
		// up here.
		this.trackList = trackList;
	}

	public Long getID() {
		return id;
	}

	public String getAlias() {
		return alias;
	}

	public Integer getRecordingState() {
		return recordingState;
	}

	public List<Track> getTrackList() {
		return trackList;
	}
	
	/**
	 * Tracks have no toString of their own, so the list prints each one with Java's default
	 * class-and-hash form.
	 */
	public String toString() {
		return "[ID=["+id+"],Alias=["+alias+"],RecordingState=["+recordingState+"],TrackList=["+trackList+"],]";
	}
	
}
