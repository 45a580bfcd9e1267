/*
 * Given daily windows as start and end milliseconds since local midnight, returns how long the
 * current window still lasts, or a negative distance to the next start.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.ConfigurationException;

import java.util.Calendar;

class DayRange {

  private long[][] ranges = null;

  DayRange(long[][] nRanges) {
    ranges = nRanges;
  }

  public long[][] getRanges() {
    // A null or empty array yields an empty array.
    if (ranges != null && ranges.length > 0) {
      return ranges;
    }
    return new long[0][0];
  }

  public long getExpirationTime(long timestamp) throws ConfigurationException {

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    long millisecondsOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 3600000L
            + calendar.get(Calendar.MINUTE) * 60000L
            + calendar.get(Calendar.SECOND) * 1000L
            + calendar.get(Calendar.MILLISECOND);

    // Default when no window lies ahead is minus the time left until midnight, e.g. 22:00 gives
    // 79,200,000 - 86,400,000 = -7,200,000.
    long expirationTime = millisecondsOfDay - 24 * 3600000L;
    for (long[] range : ranges) {
      long tsStart = range[0];
      long tsEnd = range[1];

      if (millisecondsOfDay >= tsStart && millisecondsOfDay < tsEnd) {
        expirationTime = tsEnd - millisecondsOfDay;
        break;
      } else if (millisecondsOfDay < tsEnd) {
        // Here the window starts later today, and keeping the largest negative gap picks the
        // nearest start.
        long gap = -(tsStart - millisecondsOfDay);
        if (gap > expirationTime) {
          expirationTime = gap;
        }
      }
    }

    return expirationTime;
  }
}
