package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.entity.BaseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON data files shipped in res/raw. Every list file is a JSON array of objects with
 * "dataId" and "name".
 */
public final class RawDataReader {

	private RawDataReader() {
	}

	/** Whole raw resource as a JSON array. */
	public static JSONArray readArray(Context context, int rawId) {
		InputStream in = context.getResources().openRawResource(rawId);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new JSONArray(new String(out.toByteArray(), "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read raw resource " + rawId, e);
		} catch (JSONException e) {
			throw new IllegalStateException("bad JSON in raw resource " + rawId, e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** A raw list file as BaseData entries, in file order. */
	public static List<BaseData> readBaseData(Context context, int rawId) {
		JSONArray array = readArray(context, rawId);
		List<BaseData> list = new ArrayList<BaseData>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			list.add(new BaseData(item.optInt("dataId"), item.optString("name")));
		}
		return list;
	}
}
