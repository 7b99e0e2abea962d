package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.entity.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the region files in res/raw: provinces with cities and towns (region, groupcity), or a
 * plain city list (hotcity, hotcity_discussion).
 */
public final class RegionLoader {

	private RegionLoader() {
	}

	/**
	 * Provinces of the raw file rawId, each with its "cities" and their "towns" (both optional).
	 */
	public static List<Province> loadProvinces(Context context, int rawId) {
		JSONArray array = RawDataReader.readArray(context, rawId);
		List<Province> provinces = new ArrayList<Province>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			Province province = new Province(item.optInt("dataId"), item.optString("name"));
			addCities(province, item.optJSONArray("cities"), province.cities);
			provinces.add(province);
		}
		return provinces;
	}

	/**
	 * Cities of the raw file rawId, which is a plain array of cities (with optional towns).
	 */
	public static List<Province.City> loadCities(Context context, int rawId) {
		List<Province.City> cities = new ArrayList<Province.City>();
		addCities(new Province(), RawDataReader.readArray(context, rawId), cities);
		return cities;
	}

	private static void addCities(Province owner, JSONArray array, List<Province.City> target) {
		if (array == null) {
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			Province.City city = owner.new City(item.optInt("dataId"), item.optString("name"),
					item.optString("spell", "#"));
			JSONArray towns = item.optJSONArray("towns");
			if (towns != null) {
				for (int j = 0; j < towns.length(); j++) {
					JSONObject town = towns.optJSONObject(j);
					city.towns.add(owner.new Town(town.optInt("dataId"), town.optString("name")));
				}
			}
			target.add(city);
		}
	}
}
