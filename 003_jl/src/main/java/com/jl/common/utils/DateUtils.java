package com.jl.common.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.StringJoiner;

/**
 * Date formatting and simple date arithmetic.
 */
public class DateUtils {
	/** 时间格式(yyyy-MM-dd) */
	public final static String DATE_PATTERN = "yyyy-MM-dd";

	public static String format(Date date) {
		return format(date, DATE_PATTERN);
	}

	public static String format(Date date, String pattern) {
		if (date != null) {
			// A new formatter on every call, since SimpleDateFormat is not thread-safe.
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			return df.format(date);
		}
		return null;
	}

	/**
	 * 00:00:00.000 of the given day.
	 */
	public static Date getStartOfDay(Date date) {
		// Uses the JVM default time zone, as getEndOfDay does.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 23:59:59.999 of the given day.
	 */
	public static Date getEndOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}

	/**
	 * Current time as "HH:mm".
	 */
	public static String getHourAndMinute() {
		return format(new Date(), "HH:mm");
	}

	/**
	 * Day of the week today, Monday = 1 … Sunday = 7.
	 */
	public static int getNowWeek() {
		return LocalDate.now().getDayOfWeek().getValue();
	}

	/**
	 * Time from start to end as "1天2小时3分钟4秒"; leading zero units are left out.
	 */
	public static String getTimeDifference(Date end, Date start) {
		// Leftover milliseconds are dropped. For example, 93784 s gives 1天2小时3分钟4秒.
		return breakdown((end.getTime() - start.getTime()) / 1000, "", "天", "小时", "分钟", "秒");
	}

	/**
	 * A duration in milliseconds as days, hours, minutes and seconds in the current language,
	 * e.g. "1 day 2 hour 3 minute 4 second"; leading zero units are left out, null gives "".
	 */
	public static String getDurationBreakdown(Long millis) {
		if (millis == null) {
			return "";
		}
		return breakdown(millis / 1000, " ", I18nUtil.getMessage("day"), I18nUtil.getMessage("hour"),
				I18nUtil.getMessage("minute"), I18nUtil.getMessage("second"));
	}

	/**
	 * seconds as "value gap unit" for days, hours, minutes and seconds, joined by gap; leading zero
	 * units are left out, seconds always shown.
	 */
	private static String breakdown(long seconds, String gap, String... units) {
		// For example, 3725 s gives {0, 1, 2, 5}, shown as "1 hour 2 minute 5 second" when gap is
		// " ".
		long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
		StringJoiner parts = new StringJoiner(gap);
		for (int i = 0; i < values.length; i++) {
			// Once a unit is shown, all smaller units follow, so inner zeros stay: 3605 s gives
			// 1小时0分钟5秒 and 0 s gives 0秒.
			if (parts.length() > 0 || values[i] > 0 || i == values.length - 1) {
				parts.add(values[i] + gap + units[i]);
			}
		}
		return parts.toString();
	}
}
