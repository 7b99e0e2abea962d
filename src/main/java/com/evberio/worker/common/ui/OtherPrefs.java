/*
 * Per-user settings in the "OTHER_PREF_INFOS" store, each key built by prefixing the current user
 * id; list values are kept as strings, either JSON read back through Gson type tokens or
 * comma-joined integers.
 */
package com.evberio.worker.common.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.commonzp.entity.Province;
import com.evberio.worker.common.app.ZpApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OtherPrefs {
	public static void setRedChecked(Context context, boolean isChecked) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		// For user "42" the key is "42_redCheck"; the other keys here have no separator, e.g.
		// "42cache_time".
		String key = userId + "_" + "redCheck";
		PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putBoolean(context, key, isChecked);
	}
	
	public static void setCacheTime(Context context, long cacheTime) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "cache_time";
		PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putLong(context, key, cacheTime);
	}
	
	public static List<Province.Town> getFilterCityHistory(Context context) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "filtercity_history";
		// An absent key yields "", which Gson turns into null, so callers may get null instead of
		// an empty list.
		String jsonHistory = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(context, key, "");
		Gson gson = new Gson();
        List<Province.Town> historyList = (List<Province.Town>) gson.fromJson(jsonHistory, new TownListToken().getType());
        
        return historyList;
	}
	
	public static List<String> getAskCategories(Context context) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "ask_category";
		// The same empty-to-null behaviour as the town history applies here.
		String jsonList = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(context, key, "");
		Gson gson = new Gson();
        List<String> historyList = (List<String>) gson.fromJson(jsonList, new StringListToken().getType());
        
        return historyList;
	}
	
	public static void setAskPoints(Context context, List<Integer> points) {
		StringBuffer values = new StringBuffer();
		
		if (points != null) {
			for (int i = 0; i < points.size(); i++) {
				values.append(points.get(i));
				// i never reaches points.size() inside the loop, so every value is followed by a
				// comma: [3, 5] is stored as "3,5,", and null or empty input stores "".
				if (i != points.size()) {
					values.append(",");
				}
			}
		}
		
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "ask_point";
		PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putString(context, key, values.toString());
	}
	
	public static List<Integer> getAskPoints(Context context) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "ask_point";
		String values = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(context, key);
		if (!StringUtils2.isEmpty(values)) {
			// split drops trailing empty strings, so "3,5," gives ["3", "5"]; any non-numeric
			// piece makes parseInt throw.
			String[] arr = values.split(",");
			Integer[] integers = new Integer[arr.length];
			for (int i = 0; i < arr.length; i++) {
				integers[i] = Integer.parseInt(arr[i]);
			}
			
			// The returned list is fixed-size and backed by the array, while the empty case
			// returns a modifiable ArrayList.
			return Arrays.asList(integers);
		}
		
		return new ArrayList<Integer>();
	}
}
