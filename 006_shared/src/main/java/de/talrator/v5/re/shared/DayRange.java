package de.talrator.v5.re.shared;

import java.util.Calendar;

/**
 * Time ranges within a day, given in milliseconds since midnight.
 */
class DayRange {
	private long[][] ranges;

	DayRange(long[][] nRanges) {
		ranges = nRanges;
	}

	/**
	 * @return the ranges, or an empty array if there are none
	 */
	public long[][] getRanges() {
		if(ranges != null && ranges.length > 0) {
			return ranges;
		}
		// A fresh empty array is returned instead of null, so callers can iterate without a null
		// check.
		return new long[0][0];
	}

	/**
	 * Returns the time left in the range containing the timestamp, or, if none contains it,
	 * a negative value whose magnitude is the time until the next range starts.
	 */
	public long getExpirationTime(long timestamp) {
		// The time of day is read in the default time zone; on days with a daylight-saving change
		// the wall-clock offset is not the same as the elapsed time since midnight.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		// Msecs since start of day
		long msecsOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 3_600_000L
		                  + calendar.get(Calendar.MINUTE) * 60_000L
		                  + calendar.get(Calendar.SECOND) * 1000L
		                  + calendar.get(Calendar.MILLISECOND);

		// Starts at minus the time left until midnight, so when no later range exists the result
		// is the negative time to the end of the day. This method does not treat a null range
		// array the way getRanges does.
		long expirationTime = msecsOfDay - 86_400_000L;
		for(long[] range : ranges) {
			long tsStart = range[0];
			long tsEnd = range[1];
			if(msecsOfDay >= tsStart && msecsOfDay < tsEnd) {
				expirationTime = tsEnd - msecsOfDay;
				break;
			}
			if(msecsOfDay < tsEnd) {
				// Negative distance to a future range; the largest value wins, which is the
				// nearest start. For example, at 1000 with ranges starting at 5000 and 9000, the
				// result is -4000.
				long gap = -(tsStart - msecsOfDay);
				if(gap > expirationTime) {
					expirationTime = gap;
				}
			}
		}
		return expirationTime;
	}
}
