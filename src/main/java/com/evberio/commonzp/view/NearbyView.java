package com.evberio.commonzp.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.evberio.commonzp.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby-area filter for one province: the cities on the left, the towns of the chosen city on
 * the right; picking a town reports its id and name.
 */
public class NearbyView extends LinearLayout {

	public interface NearbyCallback {
		void onTownSelected(String townId, String townName);
	}

	NearbyCallback callback;
	final List<Province> provinces;
	final int provinceIndex;
	int cityIndex;
	/** Town names per city of the province. */
	final List<List<String>> cityLists = new ArrayList<List<String>>();
	/** Town names of the chosen city, as shown. */
	final List<String> items = new ArrayList<String>();
	final ArrayAdapter<String> adapter;
	String selectedName;

	public NearbyView(Context context, List<Province> provinces, int provinceIndex,
			NearbyCallback callback) {
		super(context);
		this.provinces = provinces;
		this.provinceIndex = provinceIndex;
		this.callback = callback;
		setOrientation(HORIZONTAL);
		Province province = provinces.get(provinceIndex);
		List<String> cityNames = new ArrayList<String>();
		for (int i = 0; i < province.cities.size(); i++) {
			Province.City city = province.cities.get(i);
			cityNames.add(city.getName());
			List<String> towns = new ArrayList<String>();
			for (int j = 0; j < city.towns.size(); j++) {
				towns.add(city.towns.get(j).getName());
			}
			cityLists.add(towns);
		}
		if (!cityLists.isEmpty()) {
			items.addAll(cityLists.get(0));
		}
		adapter = PickerLists.adapter(context, items);
		addView(PickerLists.list(context, PickerLists.adapter(context, cityNames),
				new NearbyProvinceSelectListener(this)), new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1f));
		addView(PickerLists.list(context, adapter, new NearbyTownSelectListener(this)),
				new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
	}
}
