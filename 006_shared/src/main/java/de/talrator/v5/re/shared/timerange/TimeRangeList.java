package de.talrator.v5.re.shared.timerange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Encapsulation of a list of {@link TimeRangeInfo}s offering basic functions
 * like finding {@link TimeRangeInfo}s by their timestamp and inserting
 * new {@link TimeRangeInfo}s in the list.
 *
 */
public final class TimeRangeList extends ArrayList<TimeRangeInfo> {

	/** The Constant serialVersionUID for serialization. */
	private static final long serialVersionUID = -7552482326892649877L;

	/** Flag if list contains {@link TimeRangeInfo} from failover timeline */
	private boolean containsFailoverData = false;

	/** Flag if list contains data that is not from failover */
	private boolean containsDefaultData = false;

	/**
	 * Base timestamp the relative timestamps of the contained
	 * {@link TimeRangeInfo}s refer to
	 */
	private Long startTimestamp = 0L;

	/**
	 * Instantiates a new time range list.
	 */
	public TimeRangeList() {
		// default constructor
	}

	/**
	 * Instantiates a new time range list by {@link TimeRangeList}.
	 *
	 * @param timeRangeInfoList
	 *            the time range info list
	 */
	public TimeRangeList(final TimeRangeList timeRangeInfoList) {
		// The copy takes over the startTimestamp and never sets containsDefaultData itself. Only
		// add() below sets that flag for non-failover entries.
		this.startTimestamp = timeRangeInfoList.startTimestamp;
		for (final TimeRangeInfo timeRangeInfo : timeRangeInfoList) {
			if (timeRangeInfo.isFailover()) {
				this.containsFailoverData = true;
			}
			add(new TimeRangeInfo(timeRangeInfo.getTimestamp(), timeRangeInfo.getLength(),
					timeRangeInfo.getTrack(), timeRangeInfo.isFailover()));
		}
	}


	/**
	 * Add a {@link TimeRangeInfo} to the list
	 *
	 * @param timeRangeInfo
	 *            the {@link TimeRangeInfo}
	 */
	@Override
	public boolean add(final TimeRangeInfo timeRangeInfo) {
		// The flags are only ever set and never cleared on removal, so they report whether such
		// data was ever added.
		if (timeRangeInfo.isFailover()) {
			containsFailoverData = true;
		} else {
			containsDefaultData = true;
		}
		return super.add(timeRangeInfo);
	}


	/**
	 * Add a {@link TimeRangeInfo} to the specified index of the list
	 *
	 * @param index
	 *            the index the {@link TimeRangeInfo} is added
	 * @param timeRangeInfo
	 *            the {@link TimeRangeInfo}
	 */
	@Override
	public void add(final int index, final TimeRangeInfo timeRangeInfo) {
		if (timeRangeInfo.isFailover()) {
			containsFailoverData = true;
		} else {
			containsDefaultData = true;
		}
		super.add(index, timeRangeInfo);
	}

	/**
	 * Add all given {@link TimeRangeInfo}s.
	 *
	 * @param list
	 *            the list
	 * @return true, if successful
	 */
	@Override
	public boolean addAll(final Collection<? extends TimeRangeInfo> list) {
		// The flags are set before the elements are added, even if the add then fails.
		for (final TimeRangeInfo t : list) {
			if (t.isFailover()) {
				containsFailoverData = true;
			} else {
				containsDefaultData = true;
			}
		}
		return super.addAll(list);
	}

	/**
	 * Add all {@link TimeRangeInfo}s at a certain index in the list.
	 *
	 * @param index
	 *            the index
	 * @param list
	 *            the list
	 * @return true, if successful
	 */
	@Override
	public boolean addAll(final int index, final Collection<? extends TimeRangeInfo> list) {
		for (final TimeRangeInfo t : list) {
			if (t.isFailover()) {
				containsFailoverData = true;
			} else {
				containsDefaultData = true;
			}
		}
		return super.addAll(index, list);
	}

	/**
	 * Gets the first {@link TimeRangeInfo} containing the given timestamp.
	 *
	 * @param timestamp
	 *            - either relative or absolute timestamp
	 * @return the time range info at timestamp
	 */
	public TimeRangeInfo getTimeRangeInfoAtTimestamp(final long timestamp) {
		for (final TimeRangeInfo timeRangeInfo : this) {
			if (timeRangeInfo.containsTimestamp(timestamp)) {
				return timeRangeInfo;
			}
		}
		return null;
	}

	/**
	 * Gets the next {@link TimeRangeInfo} after a certain timestamp.
	 *
	 * @param timestamp
	 *            the timestamp
	 * @return the next time range info
	 */
	public TimeRangeInfo getNextTimeRangeInfo(final long timestamp) {
		// Relative timestamp: entries are stored relative to startTimestamp.
		final long time = timestamp - startTimestamp;
		TimeRangeInfo timeRangeInfo;
		// An entry that contains the time is returned first, before any search for a later one.
		if ((timeRangeInfo = getTimeRangeInfoAtTimestamp(time)) != null) {
			return timeRangeInfo;
		}

		if (isEmpty()) {
			return null;
		}
		if (size() == 1) {
			if (time < get(0).getTimestamp()) {
				return get(0);
			}
		}
		// Only the last entry is checked, so this early exit assumes the list is in timestamp
		// order.
		if (time > (get(size() - 1).getTimestamp() + get(size() - 1).getLength())) {
			return null;
		}
		// Returns the first entry that starts after the time, which is the next one only when the
		// list is sorted.
		for (final TimeRangeInfo tri : this) {
			if (tri.getTimestamp() > time) {
				return tri;
			}
		}

		return null;
	}

	/**
	 * Gets the {@link TimeRangeInfo} that was previous to a certain timestamp.
	 *
	 * @param timestamp
	 *            the timestamp
	 * @return the previous time range info
	 */
	public TimeRangeInfo getPreviousTimeRangeInfo(final long timestamp) {
		final long time = timestamp - startTimestamp;
		// With a single entry that starts after the time, there is no earlier entry to return.
		if (!isEmpty() && (size() == 1) && (time < get(0).getTimestamp())) {
			return null;
		}
		if (!isEmpty()) {
			TimeRangeInfo resultTimeRangeInfo = getTimeRangeInfoAtTimestamp(time);
			if (resultTimeRangeInfo == null) {
				resultTimeRangeInfo = getTimeRangeInfoBeforeTimestamp(time);
			}
			return resultTimeRangeInfo;
		}
		return null;
	}

	/**
	 * Gets the {@link TimeRangeInfo} located before a certain timestamp.
	 *
	 * @param timestamp
	 *            the timestamp
	 * @return the time range info before timestamp
	 */
	private TimeRangeInfo getTimeRangeInfoBeforeTimestamp(final long timestamp) {
		TimeRangeInfo resultTimeRangeInfo = null;
		long msToTargetTimestamp = Long.MAX_VALUE;
		// Takes the entry whose end is closest before the timestamp. Because the comparison is
		// strict, on equal ends the entry with the lowest index wins.
		for (int i = (size() - 1); i >= 0; i--) {
			final TimeRangeInfo timeRangeInfo = get(i);
			final long endOfTimeRangeInfo = (timeRangeInfo.getTimestamp() + timeRangeInfo.getLength());
			// An entry that ends exactly at the timestamp is not counted as before it.
			if ((endOfTimeRangeInfo < timestamp) && ((timestamp - endOfTimeRangeInfo) < msToTargetTimestamp)) {
				msToTargetTimestamp = timestamp - endOfTimeRangeInfo;
				resultTimeRangeInfo = timeRangeInfo;
			}
		}
		return resultTimeRangeInfo;
	}

	/**
	 * Are we in the middle of a already existing {@link TimeRangeInfo}?
	 *
	 * @param timestamp
	 *            the timestamp
	 * @return true, if we are in the middle of a already existing
	 *         {@link TimeRangeInfo} or false, otherwise
	 */
	private boolean isInMiddleOfPackage(final long timestamp) {
		final TimeRangeInfo t = getTimeRangeInfoAtTimestamp(timestamp);
		// Strict bounds: a timestamp on an entry's first or last instant is not in the middle, so
		// no split of zero length is made there.
		if (t != null && t.getTimestamp() < timestamp && (t.getTimestamp() + t.getLength()) > timestamp) {
			// in this case the timestamp is in the middle of a time range
			// info
			return true;
		}
		return false;
	}


	/**
	 * Inserts the {@link TimeRangeInfo} in a copy of this list.
	 *
	 * @param timeRangeInfo
	 *            the {@link TimeRangeInfo} to insert
	 * @return the {@link TimeRangeList} containing the {@link TimeRangeInfo}
	 *         which should be inserted
	 */
	private TimeRangeList insertTimeRangeInfo(final TimeRangeInfo timeRangeInfo) {

		// All work is done on a copy, so this list keeps its entries.
		final TimeRangeList timeRangeInfoList = new TimeRangeList(this);

		if (timeRangeInfo == null) {
			return timeRangeInfoList;
		}
		final long endTimeStamp = timeRangeInfo.getTimestamp() + timeRangeInfo.getLength();

		if (timeRangeInfoList.isEmpty()) {
			timeRangeInfoList.add(timeRangeInfo);
			if (timeRangeInfo.isFailover())
				timeRangeInfoList.setContainsFailoverData(true);
			return timeRangeInfoList;
		}
		// The entry goes after the last entry that starts before its end, which keeps the list in
		// timestamp order. If no entry does, nothing is inserted and the copy comes back unchanged.
		for (int i = timeRangeInfoList.size() - 1; i >= 0; i--) {
			final TimeRangeInfo timeRangeInfoFromList = timeRangeInfoList.get(i);
			if (timeRangeInfoFromList.getTimestamp() < endTimeStamp) {
				// in this case insert it in the list
				timeRangeInfoList.add(i + 1, timeRangeInfo);
				if (timeRangeInfo.isFailover())
					timeRangeInfoList.setContainsFailoverData(true);
				return timeRangeInfoList;
			}
		}
		return timeRangeInfoList;
	}


	/**
	 * Sets the start timestamp. Relative timestamp calculation depends on this
	 *
	 * @param startTimestamp
	 *            the start timestamp
	 */
	public void setStartTimestamp(final Long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	/**
	 * Gets the start timestamp.
	 *
	 * @return the start timestamp
	 */
	public Long getStartTimestamp() {
		return startTimestamp;
	}

	/**
	 * Calculate relative timestamp based on the absolute timestamp and the
	 * start timestamp.
	 *
	 * @param absoluteTimestamp
	 *            the absolute timestamp
	 * @return the long
	 */
	public Long calculateRelativeTimestamp(final Long absoluteTimestamp) {
		// Throws NullPointerException when the argument is null, because of unboxing.
		return absoluteTimestamp - getStartTimestamp();
	}

	/**
	 * Are there failover elements in the list?
	 *
	 * @return true, if elements with isFailover set to true are in the list or
	 *         false, otherwise
	 */
	public boolean containsFailoverData() {
		return this.containsFailoverData;
	}

	/**
	 * Sets the contains failover data.
	 *
	 * @param containsFailoverData
	 *            the new contains failover data
	 */
	private void setContainsFailoverData(final boolean containsFailoverData) {
		this.containsFailoverData = containsFailoverData;
	}

	/**
	 * Are there "real" elements in the list which are default or elements from
	 * primary stream {@link TimeRangeInfo#isFailover} is set to false)?
	 *
	 * @return true, if there are default data
	 */
	public boolean containsDefaultData() {
		return this.containsDefaultData;
	}

	/**
	 * Gets the start and end timestamps of all entries as a linked list.
	 *
	 * @return the linked list without failover
	 */
	public LinkedList<Long[]> getLinkedListWithoutFailover() {
		// Failover entries are included too. Each array holds start and end, relative to
		// startTimestamp.
		final LinkedList<Long[]> listForClient = new LinkedList<>();
		forEach(timeRangeInfo -> listForClient.add(new Long[] { timeRangeInfo.getTimestamp(),
				(timeRangeInfo.getTimestamp() + timeRangeInfo.getLength()) }));
		return listForClient;
	}

	/**
	 * Gets the {@link TimeRangeInfo}s for track and between timerange, cut to
	 * the given bounds.
	 *
	 * @param from
	 *            the absolute from timestamp
	 * @param till
	 *            the absolute till timestamp
	 * @param track
	 *            the track, -1 for all tracks
	 * @return the time range info for timerange
	 */
	public TimeRangeList getTimeRangeInfoForTimerange(final Long from, final Long till, final Integer track) {

		final TimeRangeList timeRangeInfoList = new TimeRangeList();

		for (final TimeRangeInfo ri : this) {
			// Every entry is a copy, so trimming it leaves this list as it is.
			final TimeRangeInfo timeRangeInfo = new TimeRangeInfo(ri);

			// The bounds are compared in absolute time, as relative timestamp plus startTimestamp.
			// Entries that only touch from or till are still included.
			if ((timeRangeInfo.getTimestamp() + timeRangeInfo.getLength() + startTimestamp) >= from
					&& (timeRangeInfo.getTimestamp() + startTimestamp) <= till
					&& (track.byteValue() == -1
							|| track.byteValue() == timeRangeInfo.getTrack())) {
				// An entry that starts before from is moved to from and shortened by the same
				// amount. Example: from at relative 1000 and an entry 0..5000 give 1000..5000 with
				// length 4000.
				if ((timeRangeInfo.getTimestamp() + startTimestamp) < from) {
					final long oldTimestamp = timeRangeInfo.getTimestamp();
					timeRangeInfo.setTimestamp(from - startTimestamp);
					timeRangeInfo.setLength((int) (timeRangeInfo.getLength()
							- (timeRangeInfo.getTimestamp() - oldTimestamp)));
				}

				// An entry that ends after till is cut so that it ends exactly at till.
				if (till < (timeRangeInfo.getTimestamp() + timeRangeInfo.getLength() + startTimestamp)) {
					timeRangeInfo.setLength((int) ((till - timeRangeInfo.getTimestamp()) - startTimestamp));
				}

				timeRangeInfoList.add(timeRangeInfo);
			}

		}
		return timeRangeInfoList;
	}

	/**
	 * Splits the {@link TimeRangeInfo}s of a copy of this list at the start and
	 * at the end of the given {@link TimeRangeInfo}.
	 *
	 * If start and end lie inside the very same {@link TimeRangeInfo}, it is
	 * replaced by three consecutive {@link TimeRangeInfo}s. Otherwise the
	 * {@link TimeRangeInfo}s containing the start or the end are each split in
	 * two.
	 *
	 * @param givenTimeRangeInfo
	 *            the {@link TimeRangeInfo}
	 * @return an updated {@link TimeRangeList} whose list of
	 *         {@link TimeRangeInfo}s has been updated with the new
	 *         {@link TimeRangeInfo}s that split the given
	 *         {@link TimeRangeInfo}
	 */
	private TimeRangeList splitTimeRangeInfoAt(final TimeRangeInfo givenTimeRangeInfo) {
		final long startTimeStamp = givenTimeRangeInfo.getTimestamp();
		final long endTimeStamp = givenTimeRangeInfo.getTimestamp() + givenTimeRangeInfo.getLength();
		TimeRangeList timeRangeInfoList = new TimeRangeList(this);
		final TimeRangeInfo startFoundTimeRangeInfo = timeRangeInfoList.getTimeRangeInfoAtTimestamp(startTimeStamp);
		final TimeRangeInfo endFoundTimeRangeInfo = timeRangeInfoList.getTimeRangeInfoAtTimestamp(endTimeStamp);
		// The three-way split is used only when both start and end lie strictly inside one entry.
		// Otherwise the start and the end are each split on their own.
		if (startFoundTimeRangeInfo != null && endFoundTimeRangeInfo != null
				&& startFoundTimeRangeInfo.equals(endFoundTimeRangeInfo)
				&& timeRangeInfoList.isInMiddleOfPackage(startTimeStamp)
				&& timeRangeInfoList.isInMiddleOfPackage(endTimeStamp)) {
			// the case start and end is in the very same TimeRangeInfo
			final TimeRangeInfo timeRangeInfo1 = new TimeRangeInfo(startTimeStamp,
					(int) (endTimeStamp - startTimeStamp), startFoundTimeRangeInfo.getTrack(),
					startFoundTimeRangeInfo.isFailover());
			// The containing entry is read before any insert and is never changed in place, so all
			// three pieces use its original bounds.
			timeRangeInfoList = timeRangeInfoList.insertTimeRangeInfo(timeRangeInfo1);
			final TimeRangeInfo timeRangeInfo2 = new TimeRangeInfo(startFoundTimeRangeInfo.getTimestamp(),
					(int) (startTimeStamp - startFoundTimeRangeInfo.getTimestamp()),
					startFoundTimeRangeInfo.getTrack(), startFoundTimeRangeInfo.isFailover());
			timeRangeInfoList = timeRangeInfoList.insertTimeRangeInfo(timeRangeInfo2);
			final TimeRangeInfo timeRangeInfo3 = new TimeRangeInfo(endTimeStamp,
					(int) ((startFoundTimeRangeInfo.getTimestamp() + startFoundTimeRangeInfo.getLength())
							- endTimeStamp),
					startFoundTimeRangeInfo.getTrack(), startFoundTimeRangeInfo.isFailover());
			timeRangeInfoList = timeRangeInfoList.insertTimeRangeInfo(timeRangeInfo3);

			// The containing entry is removed only after all three pieces are inserted, so each
			// insert still sees it in the list.
			timeRangeInfoList.remove(startFoundTimeRangeInfo);

		} else {
			// each time range from TimeRangeInfo list is checked
			// to contain start timestamp and end timestamp of the fetched
			// TimeRangeInfo
			// the case we start at TimeRangeInfo
			if (timeRangeInfoList.isInMiddleOfPackage(startTimeStamp)) {
				// The lookup is repeated here because the list may differ from the one the earlier
				// checks ran against.
				final TimeRangeInfo foundTimeRangeInfo = timeRangeInfoList.getTimeRangeInfoAtTimestamp(startTimeStamp);
				final TimeRangeInfo[] timeRangeInfos = splitTimeRangeInfoByTimeStamp(foundTimeRangeInfo,
						startTimeStamp);
				// Split halves take the position of the entry they replace, so the list stays
				// ordered by timestamp.
				final int index = timeRangeInfoList.indexOf(foundTimeRangeInfo);
				timeRangeInfoList.add(index + 1, timeRangeInfos[0]);
				timeRangeInfoList.add(index + 2, timeRangeInfos[1]);
				timeRangeInfoList.remove(index);
			}

			// the case we end a TimeRangeInfo
			if (timeRangeInfoList.isInMiddleOfPackage(endTimeStamp)) {
				final TimeRangeInfo foundTimeRangeInfo = timeRangeInfoList.getTimeRangeInfoAtTimestamp(endTimeStamp);
				final TimeRangeInfo[] timeRangeInfos = splitTimeRangeInfoByTimeStamp(foundTimeRangeInfo, endTimeStamp);
				final int index = timeRangeInfoList.indexOf(foundTimeRangeInfo);
				timeRangeInfoList.add(index + 1, timeRangeInfos[0]);
				timeRangeInfoList.add(index + 2, timeRangeInfos[1]);
				timeRangeInfoList.remove(index);
			}
		}
		return timeRangeInfoList;
	}

	/**
	 * Splits a single {@link TimeRangeInfo} at a timestamp
	 *
	 * @param timeRangeInfo
	 *            the {@link TimeRangeInfo} to split
	 * @param timeStampToSplit
	 *            the timestamp to split at
	 * @return {@link TimeRangeInfo}s on the left and the right side of the given
	 *         split point
	 */
	private TimeRangeInfo[] splitTimeRangeInfoByTimeStamp(final TimeRangeInfo timeRangeInfo,
			final long timeStampToSplit) {
		final TimeRangeInfo leftTimeRangeInfo = new TimeRangeInfo(timeRangeInfo.getTimestamp(),
				(int) (timeStampToSplit - timeRangeInfo.getTimestamp()), timeRangeInfo.getTrack(),
				timeRangeInfo.isFailover());
		final TimeRangeInfo rightTimeRangeInfo = new TimeRangeInfo(timeStampToSplit,
				(int) ((timeRangeInfo.getTimestamp() + timeRangeInfo.getLength()) - timeStampToSplit),
				timeRangeInfo.getTrack(), timeRangeInfo.isFailover());
		return new TimeRangeInfo[] { leftTimeRangeInfo, rightTimeRangeInfo };
	}

	/**
	 * The dissect action identifies the overlapping between two
	 * {@link TimeRangeList}s. The {@link TimeRangeInfo}s of a copy of this list
	 * are split at the start and the end of each {@link TimeRangeInfo} of the
	 * given {@link TimeRangeList}.
	 *
	 * @param timeRangeInfoList
	 *            the {@link TimeRangeList}
	 * @return the dissected {@link TimeRangeList}
	 */
	public TimeRangeList dissect(final TimeRangeList timeRangeInfoList) {
		TimeRangeList timeRangeInfoListLocal = new TimeRangeList(this);
		for (final TimeRangeInfo timeRangeInfo : timeRangeInfoList) {
			timeRangeInfoListLocal = timeRangeInfoListLocal.splitTimeRangeInfoAt(timeRangeInfo);
		}
		return timeRangeInfoListLocal;
	}

	/**
	 * Purges a copy of this {@link TimeRangeList} by a given
	 * {@link TimeRangeList}.
	 *
	 * A {@link TimeRangeInfo} of this list that has the same timestamp and
	 * length as one of the given list is removed, depending on the tracks and
	 * the isFailover flags of both.
	 *
	 * @param timeRangeInfoList
	 *            the {@link TimeRangeList}
	 * @return the purged time range list
	 */
	public TimeRangeList purge(final TimeRangeList timeRangeInfoList) {
		final TimeRangeList timeRangeInfoListLocal = new TimeRangeList(this);
		for (final TimeRangeInfo externalTimeRangeInfo : timeRangeInfoList) {
			final long timestampExternalTimeRangeInfo = externalTimeRangeInfo.getTimestamp();
			// Only the first entry containing the external timestamp is checked, so other entries
			// with the same bounds can survive one pass.
			final TimeRangeInfo internalTimeRangeInfo = timeRangeInfoListLocal
					.getTimeRangeInfoAtTimestamp(timestampExternalTimeRangeInfo);

			if (internalTimeRangeInfo == null) {
				continue;
			}
			// An entry is only a removal candidate when it covers exactly the same timestamp and
			// length as the external entry. Partial overlaps are kept, so lists are usually
			// dissected before purging.
			if (internalTimeRangeInfo.getTimestamp() == externalTimeRangeInfo.getTimestamp()
					&& internalTimeRangeInfo.getLength() == externalTimeRangeInfo.getLength()) {

				// every track other than 1 counts as alarm track
				final boolean externalTrackIsAlarm = externalTimeRangeInfo.getTrack() != 1;
				final boolean internalTrackIsAlarm = internalTimeRangeInfo.getTrack() != 1;
				// Removal happens if the external entry is a non-failover alarm entry, or the
				// internal entry is a failover entry on track 1, or an alarm entry meets an entry
				// on track 1.
				if ((externalTrackIsAlarm && !externalTimeRangeInfo.isFailover())
						|| (!internalTrackIsAlarm && internalTimeRangeInfo.isFailover())
						|| (externalTrackIsAlarm && !internalTrackIsAlarm)) {
					timeRangeInfoListLocal.remove(internalTimeRangeInfo);
				}
			}
		}

		return timeRangeInfoListLocal;
	}

	/**
	 * The cleanAndMerge action merges consecutive entries of a copy of the
	 * {@link TimeRangeList} that seem to belong to the same recording.
	 *
	 * <p>
	 * Two consecutive {@link TimeRangeInfo} elements of the same track are
	 * merged if the gap between the end of the first and the start of the
	 * second is at maximum the cumulationDistance in milliseconds and the
	 * merged length is valid.
	 * </p>
	 *
	 * @param cumulationDistance
	 *            the cumulation distance, 5000 ms if not positive
	 *
	 * @return the time range list
	 */
	public TimeRangeList cleanAndMerge(final long cumulationDistance) {
		// A zero or negative distance falls back to 5000 ms.
		final long distance = cumulationDistance <= 0 ? 5000 : cumulationDistance;
		final TimeRangeList timeRangeInfoList = new TimeRangeList(this);

		int pointer = 0;
		// The pointer does not advance after a merge, so the grown entry is compared with its new
		// neighbour. Example: 0..1000, 3000..4000 and 6000..7000 on one track with a distance of
		// 5000 merge into one entry 0..7000.
		while (pointer < (timeRangeInfoList.size() - 1)) {
			final TimeRangeInfo currentTimeRangeInfo = timeRangeInfoList.get(pointer);
			final TimeRangeInfo nextTimeRangeInfo = timeRangeInfoList.get(pointer + 1);
			if (currentTimeRangeInfo.getTrack() == nextTimeRangeInfo.getTrack()) {
				// This relies on the entries already being in timestamp order. Entries on
				// different tracks are never merged, even when they overlap.
				if ((currentTimeRangeInfo.getTimestamp() + currentTimeRangeInfo.getLength()) + distance >= nextTimeRangeInfo
						.getTimestamp()) {
					final long newLength = (nextTimeRangeInfo.getTimestamp() + nextTimeRangeInfo.getLength())
							- currentTimeRangeInfo.getTimestamp();
					// The merge is skipped if the combined length fails
					// TimeRangeInfo.isValidLength, which keeps the int cast below from truncating.
					if (TimeRangeInfo.isValidLength(newLength)) {
						// This changes the length of the entry object held in the copy.
						currentTimeRangeInfo.setLength((int) newLength);
						timeRangeInfoList.remove(pointer + 1);
						continue;
					}
				}
			}
			pointer++;
		}
		return timeRangeInfoList;
	}


	/**
	 * Re-bases timeRangeInfo items to a new offset. This increases or decreases
	 * the timestamps in data by the difference of the current startTimestamp
	 * and the passed newOffset. Also, the TimeRangeList's startTimestamp will
	 * be updated with the newOffset parameter.
	 *
	 * @param aNewOffset
	 *            the new offset
	 */
	public void rebase(final long aNewOffset) {
		// Example: a start of 1000 rebased to 400 gives a diff of 600, so each relative timestamp
		// grows by 600 and the absolute times stay the same.
		final long diff = getStartTimestamp() - aNewOffset;
		if (diff!=0) { // No need to rebase if both are the same
			for (final Iterator<TimeRangeInfo> itr=this.iterator();itr.hasNext();) {
				final TimeRangeInfo ref = itr.next();
				// Timestamps are changed in place on the contained objects, which also changes any
				// list sharing these objects.
				ref.setTimestamp(ref.getTimestamp() + diff);
			}
			this.startTimestamp = aNewOffset;
		}
	}

	/**
	 * Sorts this list and gets the gaps between its consecutive
	 * {@link TimeRangeInfo} elements. Overlapping elements should be merged
	 * before.
	 * 
	 * <p>There will be no additional filtering for primary and alarm.</p>
	 * 
	 * @return a List of {@link TimeRange} elements with absolute timestamps
	 *         for gaps longer than 3 seconds
	 */
	public List<TimeRange> getGaps() {
		return getGaps(this);
	}
	
	
	/**
	 * Sorts the given list and gets the gaps between its consecutive
	 * {@link TimeRangeInfo} elements. Overlapping elements should be merged
	 * before.
	 *
	 * @param timeRangeListToSearchForGaps the time range list to search for gaps
	 * @return a List of {@link TimeRange} elements with absolute timestamps
	 *         for gaps longer than 3 seconds
	 */
	private List<TimeRange> getGaps(final TimeRangeList timeRangeListToSearchForGaps) {
		final long cumulationDistance = TimeUnit.SECONDS.toMillis(3);
		final List<TimeRange> timeRanges = new ArrayList<>();
		// The public getGaps() passes this list, so the sort reorders this list itself.
		Collections.sort(timeRangeListToSearchForGaps);
		for ( int i=0;i<(timeRangeListToSearchForGaps.size()-1);i++) {
			final TimeRangeInfo timeRangeInfo = timeRangeListToSearchForGaps.get(i);
			final TimeRangeInfo nextTimeRangeInfo = timeRangeListToSearchForGaps.get(i + 1);
			final long endTimestamp = timeRangeListToSearchForGaps.getStartTimestamp() + timeRangeInfo.getTimestamp()
					+ timeRangeInfo.getLength();
			final long nextStartTimestamp = timeRangeListToSearchForGaps.getStartTimestamp()
					+ nextTimeRangeInfo.getTimestamp();

			// Gaps of 3000 ms or less are ignored. Example: an end at 10000 and a next start at
			// 13001 make a gap of 10000..13001.
			if (nextStartTimestamp - endTimestamp > cumulationDistance) {  
				timeRanges.add(new TimeRange(endTimestamp, nextStartTimestamp));
			}
		}
		return timeRanges;
	}
	
	
	
	/**
	 * Gets the gaps from {@link TimeRangeList} only from primary. If there is
	 * no primary data, all contained time ranges are returned.
	 *
	 * @return the gaps in primary
	 */
	public List<TimeRange> getGapsInProductive(){
		// The new list takes this list's startTimestamp, so gaps from it are absolute.
		final TimeRangeList onlyTimeRangesFromProductive = new TimeRangeList();
		onlyTimeRangesFromProductive.setStartTimestamp(startTimestamp);
		stream().filter(timeRangeInfo -> !timeRangeInfo.isFailover())
		.forEachOrdered(timeRangeInfo -> onlyTimeRangesFromProductive.add(timeRangeInfo));
		if (onlyTimeRangesFromProductive.isEmpty()) {
			final List<TimeRange> allFailoverTimeRanges = new ArrayList<>();
			// With no non-failover data, the entries themselves are returned, using relative
			// timestamps without startTimestamp added, not gaps.
			stream().forEachOrdered(timeRangeInfo -> allFailoverTimeRanges.add(new TimeRange(timeRangeInfo.getTimestamp(), (timeRangeInfo.getTimestamp()+timeRangeInfo.getLength()))));
			return allFailoverTimeRanges;
		}
		return getGaps(onlyTimeRangesFromProductive);
	}

	
}
