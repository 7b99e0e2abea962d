package com.evberio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a millisecond time stamp (given as text) into a short relative text:
 * "刚刚", "N分钟前", "N小时前", "昨天", or "MM月dd日" (other years "yyyy年MM月dd日").
 */
public final class TimeUtils {
	private static final long MINUTE = 60L * 1000;
	private static final long HOUR = 60 * MINUTE;

	private TimeUtils() {
	}

	/**
	 * Text that is not a number is returned unchanged; empty input gives "".
	 */
	public static String formatTime(String time) {
		if (StringUtils2.isEmpty(time)) {
			return "";
		}
		long millis;
		try {
			millis = Long.parseLong(time.trim());
		} catch (NumberFormatException e) {
			return time;
		}
		long now = System.currentTimeMillis();
		long diff = now - millis;
		if (diff < MINUTE) {
			return "刚刚";
		}
		if (diff < HOUR) {
			return (diff / MINUTE) + "分钟前";
		}
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(millis);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		if (diff < 24 * HOUR && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
			return (diff / HOUR) + "小时前";
		}
		Calendar yesterday = Calendar.getInstance();
		yesterday.setTimeInMillis(now);
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
				&& then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
			return "昨天";
		}
		String pattern = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM月dd日" : "yyyy年MM月dd日";
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}
}
