package com.jl.common.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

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
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			return df.format(date);
		}
		return null;
	}

	/**
	 * 00:00:00.000 of the given day.
	 */
	public static Date getStartOfDay(Date date) {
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
		long seconds = (end.getTime() - start.getTime()) / 1000;
		long days = seconds / 86400;
		long hours = seconds % 86400 / 3600;
		long minutes = seconds % 3600 / 60;
		long secs = seconds % 60;
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append("天");
		}
		if (days > 0 || hours > 0) {
			sb.append(hours).append("小时");
		}
		if (days > 0 || hours > 0 || minutes > 0) {
			sb.append(minutes).append("分钟");
		}
		sb.append(secs).append("秒");
		return sb.toString();
	}

	/**
	 * A duration in milliseconds as days, hours, minutes and seconds in the current language,
	 * e.g. "1 day 2 hour 3 minute 4 second"; leading zero units are left out, null gives "".
	 */
	public static String getDurationBreakdown(Long millis) {
		if (millis == null) {
			return "";
		}
		long seconds = millis / 1000;
		long days = seconds / 86400;
		long hours = seconds % 86400 / 3600;
		long minutes = seconds % 3600 / 60;
		long secs = seconds % 60;
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append(' ').append(I18nUtil.getMessage("day")).append(' ');
		}
		if (days > 0 || hours > 0) {
			sb.append(hours).append(' ').append(I18nUtil.getMessage("hour")).append(' ');
		}
		if (days > 0 || hours > 0 || minutes > 0) {
			sb.append(minutes).append(' ').append(I18nUtil.getMessage("minute")).append(' ');
		}
		sb.append(secs).append(' ').append(I18nUtil.getMessage("second"));
		return sb.toString();
	}
}
