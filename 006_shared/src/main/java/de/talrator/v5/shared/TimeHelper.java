package de.talrator.v5.shared;

import java.util.TimeZone;

/**
 * Time conversions.
 */
public final class TimeHelper {
    private static final long MS_PER_DAY = 86_400_000L;

    private TimeHelper() {
    }

    /**
     * @return the number of the local day (default time zone) containing timestamp, counted from
     *         1970-01-01
     */
    public static long getDaysSince1970(long timestamp) {
        // The zone offset at that instant is added before dividing. floorDiv puts times before
        // 1970 on day -1 instead of 0; for example, -1 ms in UTC gives -1.
        return Math.floorDiv(timestamp + TimeZone.getDefault().getOffset(timestamp), MS_PER_DAY);
    }

    /**
     * Formats a duration in ms as "[-][Nd ]HH:mm:ss.SSS", e.g. 90061001 gives "1d 01:01:01.001".
     */
    public static String getReadableTimerange(long timerange) {
        StringBuilder sb = new StringBuilder();
        // The sign is written once and removed first, so days and every field after it are
        // non-negative.
        long rest = timerange;
        if (rest < 0) {
            sb.append('-');
            rest = -rest;
        }
        long days = rest / MS_PER_DAY;
        rest %= MS_PER_DAY;
        if (days > 0) {
            sb.append(days).append("d ");
        }
        // Hours come from the remainder below one day, so they stay in 00 to 23. For example,
        // 3723004 ms gives "01:02:03.004".
        sb.append(String.format("%02d:%02d:%02d.%03d", rest / 3_600_000L, rest / 60_000L % 60,
                rest / 1000L % 60, rest % 1000L));
        return sb.toString();
    }
}
