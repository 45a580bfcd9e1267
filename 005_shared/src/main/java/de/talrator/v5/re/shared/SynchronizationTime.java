package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.Day;

import java.util.ArrayList;
import java.util.List;

/**
 * Time Anchor used in recording synchronization mechanism<br>
 * Represents a Day (Day enum), a time (long) expresses as a timestamp in the Day and a list of calendar ids
 * 
 */
public class SynchronizationTime {

	private final Day day;
	private final long timeStamp;
	private List<Long> calendarIds = null;

	/**
	 * create a new instance of {@link SynchronizationTime}
	 * 
	 * @param day
	 *            day of the anchor
	 * @param timeStamp
	 *            timeStamp of the anchor
	 */
	public SynchronizationTime(Day day, long timeStamp) {
		this.day = day;
		// The day is assigned before the null check, but construction still fails on null, so no
		// instance ever has a null day.
		if (day == null) {
			throw new IllegalArgumentException("Day was null.");
		}
		this.timeStamp = timeStamp;
	}

	public final Day getDay() {
		return day;
	}

	public final long getTimeStamp() {
		return timeStamp;
	}

	public List<Long> getCalendarIds() {
		// A null list is returned as a new empty list that is not stored, so additions to it are
		// lost. A list that was set is returned as-is.
		return calendarIds == null ? new ArrayList<>() : calendarIds;
	}

	/**
	 * Sets the calendar ids of this synchronization time
	 * 
	 * @param calendarIds
	 *            list of calendar ids
	 */
	public void setCalendarIds(List<Long> calendarIds) {
		this.calendarIds = calendarIds;
	}

	/**
	 * Creates a string representing the SynchronizationTime
	 * 
	 * @return the string representation of the object
	 */
	@Override
	public String toString() {
		int hour = 0;
		int min = 0;
		int sec = 0;
		int mil = 0;

		// Narrowed to int. This is exact for values within a day, since 86,400,000 fits in an int.
		// Milliseconds are printed unpadded, so 5 ms shows as ",5".
		int t = (int) timeStamp;
		hour = t / (60 * 60 * 1000);
		t = t - (hour * 60 * 60 * 1000);
		if (t > 0) {
			min = t / (60 * 1000);
			t = t - (min * 60 * 1000);
			if (t > 0) {
				sec = t / 1000;
				t = t - sec * 1000;
				if (t > 0) {
					mil = t;
				}
			}
		}
		return "Day: " + day.name() + ", Time: " + (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min +
				":" + (sec < 10 ? "0" : "") + sec + "," + mil + ", Calendars: " + calendarIds;
	}
}
