package com.evberio.common.utils;

/**
 * String checks shared by the whole app.
 */
public final class StringUtils2 {

	private StringUtils2() {
	}

	/** True for null and "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * True when isEmpty is true or the string holds only whitespace.
	 */
	public static boolean isBlank(String str) {
		return isEmpty(str) || str.trim().length() == 0;
	}
}
