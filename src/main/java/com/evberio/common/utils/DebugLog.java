package com.evberio.common.utils;

import android.util.Log;

/**
 * Error log helper. With one argument it is the message; with two or more the first is the tag and
 * the rest are joined into the message. No argument logs nothing.
 */
public final class DebugLog {
	private static final String DEFAULT_TAG = "DebugLog";

	private DebugLog() {
	}

	public static void e(String... msgs) {
		if (msgs == null || msgs.length == 0) {
			return;
		}
		if (msgs.length == 1) {
			Log.e(DEFAULT_TAG, String.valueOf(msgs[0]));
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < msgs.length; i++) {
			sb.append(msgs[i]);
		}
		Log.e(msgs[0] == null ? DEFAULT_TAG : msgs[0], sb.toString());
	}
}
