package com.evberio.common.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads "key=value" lines from a raw resource.
 */
public final class ResourceUtils {

	private ResourceUtils() {
	}

	/**
	 * Value for key in the raw resource rawId (read as UTF-8 properties), or null when the key is
	 * absent.
	 */
	public static String getRawValue(Context context, String key, int rawId) throws Exception {
		InputStream in = context.getResources().openRawResource(rawId);
		try {
			Properties properties = new Properties();
			properties.load(new InputStreamReader(in, "UTF-8"));
			return properties.getProperty(key);
		} finally {
			in.close();
		}
	}
}
