package com.evberio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Static access to named SharedPreferences files: single values typed by their default or value,
 * and whole objects stored one preference key per field.
 */
public final class PreferenceUtils {

	private PreferenceUtils() {
	}

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * Reads key with the type of defValue (String, Boolean, Integer, Long, Float); defValue is
	 * returned when the key is absent.
	 */
	public static Object getValue(Context context, String file, String key, Object defValue) {
		SharedPreferences sp = prefs(context, file);
		if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Integer) {
			return sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Long) {
			return sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			return sp.getFloat(key, (Float) defValue);
		}
		return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
	}

	/**
	 * Writes value with its own type (String, Boolean, Integer, Long, Float); other values are
	 * stored as their text, null removes the key.
	 */
	public static void put(Context context, String file, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context, file).edit();
		putTyped(editor, key, value);
		editor.commit();
	}

	private static void putTyped(SharedPreferences.Editor editor, String key, Object value) {
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, String.valueOf(value));
		}
	}

	/**
	 * Stores each instance field of obj (declared by type and its superclasses) under its field
	 * name: primitives, wrappers and strings as themselves (double as its text), anything else as
	 * JSON.
	 */
	public static <T> void saveObject(Context context, String file, Class<T> type, T obj) throws Exception {
		if (obj == null) {
			return;
		}
		Gson gson = new Gson();
		SharedPreferences.Editor editor = prefs(context, file).edit();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!isStored(field)) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(obj);
				Class<?> ft = field.getType();
				if (value == null || isSimple(ft)) {
					putTyped(editor, field.getName(), value);
				} else {
					editor.putString(field.getName(), gson.toJson(value, field.getGenericType()));
				}
			}
		}
		editor.commit();
	}

	/**
	 * Builds a T (no-argument constructor) from the fields saveObject stored. A value that does not
	 * fit its field (stored with another type) is skipped. When the file holds nothing, the result is
	 * an empty T if createIfEmpty is true, else null.
	 */
	public static <T> T loadObject(Context context, String file, Class<T> type, boolean createIfEmpty) {
		SharedPreferences sp = prefs(context, file);
		Map<String, ?> all = sp.getAll();
		if (all.isEmpty() && !createIfEmpty) {
			return null;
		}
		T obj;
		try {
			Constructor<T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			obj = ctor.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		Gson gson = new Gson();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!isStored(field) || !all.containsKey(field.getName())) {
					continue;
				}
				Object stored = all.get(field.getName());
				try {
					field.setAccessible(true);
					field.set(obj, convert(gson, stored, field.getType(), field.getGenericType()));
				} catch (Exception e) {
					// Left at its default.
				}
			}
		}
		return obj;
	}

	private static boolean isStored(Field field) {
		int m = field.getModifiers();
		return !Modifier.isStatic(m) && !Modifier.isTransient(m) && !field.isSynthetic();
	}

	private static boolean isSimple(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Boolean.class || t == Integer.class
				|| t == Long.class || t == Float.class || t == Double.class || t == Short.class
				|| t == Byte.class || t == Character.class;
	}

	/** Turns a stored value into the field's type; text is parsed for number fields. */
	private static Object convert(Gson gson, Object stored, Class<?> t, Type generic) {
		if (stored == null) {
			return null;
		}
		if (t == String.class) {
			return String.valueOf(stored);
		}
		if (!isSimple(t)) {
			return gson.fromJson(String.valueOf(stored), generic);
		}
		String text = String.valueOf(stored);
		if (t == int.class || t == Integer.class) {
			return stored instanceof Number ? ((Number) stored).intValue() : Integer.valueOf(text);
		} else if (t == long.class || t == Long.class) {
			return stored instanceof Number ? ((Number) stored).longValue() : Long.valueOf(text);
		} else if (t == float.class || t == Float.class) {
			return stored instanceof Number ? ((Number) stored).floatValue() : Float.valueOf(text);
		} else if (t == double.class || t == Double.class) {
			return stored instanceof Number ? ((Number) stored).doubleValue() : Double.valueOf(text);
		} else if (t == boolean.class || t == Boolean.class) {
			return stored instanceof Boolean ? stored : Boolean.valueOf(text);
		} else if (t == short.class || t == Short.class) {
			return stored instanceof Number ? ((Number) stored).shortValue() : Short.valueOf(text);
		} else if (t == byte.class || t == Byte.class) {
			return stored instanceof Number ? ((Number) stored).byteValue() : Byte.valueOf(text);
		} else if (t == char.class || t == Character.class) {
			return text.length() > 0 ? text.charAt(0) : null;
		}
		return stored;
	}
}
