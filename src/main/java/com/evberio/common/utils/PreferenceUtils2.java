/*
 * Wraps one SharedPreferences file per name. PreferenceStore keeps a single instance per name in a
 * static map. Each instance finds its file through whatever Context a call passes, so a store
 * never holds a Context itself. Reads fall back to the given default, or to "", false or 0f in the
 * short overloads, and every put commits synchronously.
 */
package com.evberio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One named SharedPreferences file (e.g. "SHARE_TEMP_INFOS", "OTHER_PREF_INFOS"). Get one through
 * PreferenceStore.open(name); each write is committed at once.
 */
public final class PreferenceUtils2 {

	/**
	 * Hands out one PreferenceUtils2 per file name and forgets them all on clear().
	 */
	public static final class PreferenceStore {
		private static final Map<String, PreferenceUtils2> stores = new HashMap<String, PreferenceUtils2>();

		private PreferenceStore() {
		}

		/**
		 * Synchronized so that two threads opening the same name get one shared instance; a name
		 * opened again after clear() gets a new object over the same file.
		 */
		public static synchronized PreferenceUtils2 open(String name) {
			PreferenceUtils2 store = stores.get(name);
			if (store == null) {
				store = new PreferenceUtils2(name);
				stores.put(name, store);
			}
			return store;
		}

		/** Drops the cached stores; the files themselves stay. */
		public static synchronized void clear() {
			stores.clear();
		}
	}

	private final String name;

	private PreferenceUtils2(String name) {
		this.name = name;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * An absent key reads as the empty string, so callers cannot tell it apart from a stored empty
	 * value.
	 */
	public String getString(Context context, String key) {
		return getString(context, key, "");
	}

	public String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public void putString(Context context, String key, String value) {
		// commit() writes to disk before returning, so this call blocks the calling thread until
		// the write finishes.
		prefs(context).edit().putString(key, value).commit();
	}

	public boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}

	public boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public float getFloat(Context context, String key) {
		return getFloat(context, key, 0f);
	}

	public float getFloat(Context context, String key, float defValue) {
		return prefs(context).getFloat(key, defValue);
	}

	public void putFloat(Context context, String key, float value) {
		prefs(context).edit().putFloat(key, value).commit();
	}

	public int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}
}
