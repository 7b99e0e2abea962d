package com.evberio.common.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads application meta-data from the manifest (e.g. the UMENG_CHANNEL channel id).
 */
public final class ChannelUtils {

	private ChannelUtils() {
	}

	/**
	 * Value of the application meta-data entry, or null when absent or unreadable. Numbers are
	 * returned as text.
	 */
	public static String getMetaData(Activity activity, String key) {
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.containsKey(key)) {
				Object value = metaData.get(key);
				return value == null ? null : String.valueOf(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
