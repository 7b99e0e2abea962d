package com.evberio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public final class DateUtils {
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private DateUtils() {
	}

	/** Today as "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	}

	/**
	 * Whole calendar days from start to end (midnight to midnight, local time); negative when end
	 * is before start.
	 */
	public static long daysBetween(Date start, Date end) {
		// Rounded, so a day that is 23 or 25 hours long (daylight saving) still counts as one.
		return Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
	}

	private static long startOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Formats a millisecond time with the given format. */
	public static CharSequence formatDate(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}
}
