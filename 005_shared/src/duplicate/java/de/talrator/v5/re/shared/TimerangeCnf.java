package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.TimeHelper;
import de.talrator.v5.shared.configuration.timepattern.TimePattern;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.TalraTorException;
import de.talrator.v5.shared.util.WorkCenterCalendarRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Contains the time ranges for the current configuration. Handles the access to the configuration and offers access to time range properties.
 * 
 */
public class TimerangeCnf {

	private DayRange[] dayRanges = null;
	private DayRange holidayRange = null;
	private final WorkCenterCalendarRepository workCenterCalendarRepository;
	private final Logger logger = LogManager.getLogger(this.getClass().getName());
	private List<Long> selectedCalendars;

	public TimerangeCnf(final WorkCenterCalendarRepository workCenterCalendarRepository) throws TalraTorException {
		this.workCenterCalendarRepository = workCenterCalendarRepository;
		if (workCenterCalendarRepository == null) {
			throw new TalraTorException(-21001, "workCenterCalendarRepository is null");
		}
		// Indexes 0 to 6 follow Calendar.DAY_OF_WEEK minus one: index 0 is Sunday and index 6 is
		// Saturday.
		this.dayRanges = new DayRange[7];
		selectedCalendars = new ArrayList<>();
	}

	public void init(boolean alwaysOrNever) {
		// A single range covering the whole day (0 to 86,400,000 ms), or an empty 0 to 0 range, is
		// applied to every weekday and to holidays.
		final long[][] ranges = new long[1][2];
		if (alwaysOrNever) {
			ranges[0][0] = 0;
			ranges[0][1] = 24 * 60 * 60 * 1000l;
		} else {
			ranges[0][0] = 0;
			ranges[0][1] = 0;
		}
		for (int i = 0; i < 7; i++) {
			dayRanges[i] = new DayRange(ranges);
		}
		holidayRange = new DayRange(ranges);
	}

	public int init(byte[] configuration) {
		TimePattern timePattern;

		try {
			timePattern = (TimePattern) Basic.unmarshalXML(TimePattern.class, configuration, false);
			if (timePattern.getCalendarIds() == null) {
				// Calendar 1051 is used when the pattern lists no calendar ids.
				selectedCalendars.add(1051L);
			} else {
				selectedCalendars = timePattern.getCalendarIds().getLong();
			}

			// reorder the configured days (Monday first) into the order of
			// java.util.Calendar (Sunday first); an optional eighth entry holds the holiday ranges
			for (int i = 0; i < 7; i++) {
				// (i + 6) % 7 maps Sunday (i = 0) to entry 6 and Monday (i = 1) to entry 0.
				dayRanges[i] = new DayRange(getTimestampPairs(timePattern.getRanges().getArrayOfLong().get((i + 6) % 7).getLong()));
			}
			if (timePattern.getRanges().getArrayOfLong().size() > 7) {
				holidayRange = new DayRange(getTimestampPairs(timePattern.getRanges().getArrayOfLong().get(7).getLong()));
			} else {
				holidayRange = new DayRange(new long[0][2]);
			}
		} catch (Throwable ex) {
			logger.error("Parsing configuration failed for " + this, ex);
			return -21002;
		}
		return 0;
	}

	private long[][] getTimestampPairs(List<Long> timestamps) throws ConfigurationException {
		// Values are read as start/end pairs. An odd count causes an index error on the final
		// pair.
		final long[][] ranges = new long[timestamps.size() / 2][2];
		for (int j = 0; j < timestamps.size(); j += 2) {
			final long tsStart = timestamps.get(j).longValue();
			final long tsEnd = timestamps.get(j + 1).longValue();
			ranges[j / 2][0] = tsStart;
			ranges[j / 2][1] = tsEnd;
		}
		return ranges;
	}

	public long getExpirationTime(long timestamp) throws ConfigurationException {
		if (isHoliday(timestamp)) {
			return holidayRange.getExpirationTime(timestamp);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		// dayConstants is ordered to match the dayRanges indexes.
		final int[] dayConstants = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY,
				Calendar.SATURDAY};
		for (int i = 0; i < dayConstants.length; i++) {
			if (calendar.get(Calendar.DAY_OF_WEEK) == dayConstants[i]) {
				return dayRanges[i].getExpirationTime(timestamp);
			}
		}
		throw new RuntimeException("Cannot handle DayOfWeek [" + calendar.get(Calendar.DAY_OF_WEEK) + "]");
	}

	/**
	 * Calculates the timeRanges.
	 * 
	 * @param timestamp
	 *            of the starting day
	 * @return the timeRanges as relative TimeRanges!
	 * @throws ConfigurationException
	 */
	public long[][] getTimeranges(long timestamp) throws ConfigurationException {
		if (isHoliday(timestamp)) {
			return holidayRange.getRanges();
		}
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(timestamp));

		return dayRanges[calendar.get(Calendar.DAY_OF_WEEK) - 1].getRanges();
	}

	/**
	 * Returns the (end part of the) timerange covered by the timestamp.<br>
	 * Returned timeranges are trimmed to start/end times.
	 * tsStart and tsEnd must be valid timestamps (no gaps in time range).
	 * 
	 * @param tsStart
	 * @param tsEnd
	 * @return non overlapping timerange array for the given timespan
	 * @throws ConfigurationException
	 */
	public long[][] getTimeranges(long tsStart, long tsEnd) throws ConfigurationException {
		// Work with absolute timestamps for the whole time
		final LinkedList<long[]> absoluteTimeranges = new LinkedList<long[]>();
		getAbsoluteTimeranges(tsStart, absoluteTimeranges);
		// A span that crosses midnight also collects the ranges of the end day. Any days between
		// the start and end days are not collected.
		if (TimeHelper.getDaysSince1970(tsStart) != TimeHelper.getDaysSince1970(tsEnd)) {
			getAbsoluteTimeranges(tsEnd, absoluteTimeranges);
		}
		// Remove/trim timeranges outside of the given time frame
		for (int i = absoluteTimeranges.size() - 1; i >= 0; i--) {
			final long[] absoluteTimerange = absoluteTimeranges.get(i);
			if (absoluteTimerange[0] > tsEnd) { // timerange started after timespan end
				absoluteTimeranges.remove(i);
			} else if (absoluteTimerange[1] < tsStart) { // timerange ended before timespan start
				absoluteTimeranges.remove(i);
			} else if (absoluteTimerange[0] < tsStart || absoluteTimerange[1] > tsEnd) { // timerange needs trimming
				if (absoluteTimerange[0] < tsStart) {
					absoluteTimerange[0] = tsStart;
				}
				if (absoluteTimerange[1] > tsEnd) {
					absoluteTimerange[1] = tsEnd;
				}
			}
		}
		// Convert absolute timeranges to relative timeranges
		final long[][] relativeTimeranges = new long[absoluteTimeranges.size()][2];
		for (int i = 0; i < absoluteTimeranges.size(); i++) {
			final long[] absoluteTimerange = absoluteTimeranges.get(i);
			// Results are relative to midnight of the start day. Ranges from the next day
			// therefore exceed 86,400,000.
			relativeTimeranges[i] = new long[]{absoluteTimerange[0] - getMidnightTimestamp(tsStart), absoluteTimerange[1] - getMidnightTimestamp(tsStart)};
		}
		logger.info("---Calculating export timeranges:-----------------------------------------------");
		logger.info("   Start: [" + Basic.longToFormattedString(tsStart) + "] / [" + new Date(tsStart) + "]");
		logger.info("   End:   [" + Basic.longToFormattedString(tsEnd) + "] / [" + new Date(tsEnd) + "]");
		for (long[] absoluteTimerange : absoluteTimeranges) {
			logger.info("   --->[" + new Date(absoluteTimerange[0]) + "]-[" + new Date(absoluteTimerange[1]) + "]");
		}
		return relativeTimeranges;
	}

	/**
	 * Retrieves the midnight timestamp of the day containing the given timestamp.
	 * 
	 * @param ts
	 *            any timestamp
	 * @return the timestamp that corresponds to 00:00:00 of the same day
	 */
	public static long getMidnightTimestamp(long ts) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(ts);
		// calculate the milliseconds elapsed since midnight
		final long MillisecondsOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000l + calendar.get(Calendar.MINUTE) * 60 * 1000l +
				calendar.get(Calendar.SECOND) * 1000l + calendar.get(Calendar.MILLISECOND);
		// subtract milliseconds of the day, setting the time to midnight
		return ts - MillisecondsOfDay;
	}

	/**
	 * Adds all timeranges defined for the calendar day containing the given timestamp to the result list.
	 * The timeranges start and end timestamps are absolute.
	 * 
	 * @param timestamp
	 *            any timestamp during the calendar day the timeranges should be recorded for
	 * @param result
	 *            list of timeranges, the timeranges for the given day will be added to this list. Initially, this could be empty or already contain timeranges for
	 *            other days.
	 * @throws ConfigurationException
	 *             if timestamp and timeranges can't be combined successfully
	 */
	private void getAbsoluteTimeranges(long timestamp, LinkedList<long[]> result) throws ConfigurationException {
		final long midnight = getMidnightTimestamp(timestamp);
		final long[][] relativeTimeranges = getTimeranges(timestamp);
		for (long[] relativeTimerange : relativeTimeranges) {
			final long[] absoluteTimerange = {midnight + relativeTimerange[0], midnight + relativeTimerange[1]};
			result.add(absoluteTimerange);
		}
	}

	/**
	 * Checks if a timestamp corresponds to a public holiday depending on the configured public holiday calendar
	 * 
	 * @param timestamp
	 *            any timestamp during the calendar day the timeranges should be recorded for
	 * @return true if timestamp corresponds to a public holiday
	 */
	private boolean isHoliday(long timestamp) {
		// A timestamp counts as a holiday if any selected calendar marks it as one.
		return selectedCalendars.stream().map(selectedCalendar -> workCenterCalendarRepository.get(selectedCalendar)).filter(calendar -> calendar != null)
				.anyMatch(calendar -> calendar.isHoliday(timestamp));
	}
}
