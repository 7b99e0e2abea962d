/*
 * Lets the user pick question categories and a city as a filter. onCreate preselects the
 * categories saved in OtherPrefs, or every category id when none are saved, and restores the city
 * saved for the current user. The city button opens the chooser, and onActivityResult saves its
 * pick for that user; the done listener returns selectedCategories and cityCode.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.data.BaseDataUtils;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.worker.ask.adapter.CategoryGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryFiltrateActivity extends TrackFragmentActivity {
	private Button cityButton;
	private MyGridView gridView;
	/**
	 * Category data ids as strings, handed to the grid adapter and read by the done listener.
	 */
	List<String> selectedCategories;
	private String cityName;
	/**
	 * Read by the done listener, and "-1" when no city has been saved.
	 */
	String cityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_filtrate_activity);

		ActionbarView actionbar = (ActionbarView) findViewById(R.id.category_filtrate_actionbar);
		gridView = (MyGridView) findViewById(R.id.category_filtrate_gridview);
		cityButton = (Button) findViewById(R.id.category_filtrate_city_btn);

		actionbar.setTitle(R.string.ask_category_filtrate_str);
		actionbar.setRightText(R.string.ask_category_complete_str);
		actionbar.setTitleColor(getResources().getColor(
				R.color.ask_choose_city_title));
		actionbar.setOnRightClick(new CategoryFiltrateDoneClickListener(this));
		cityButton
				.setOnClickListener(new CategoryFiltrateCityClickListener(this));

		List<BaseData> dataList = BaseDataUtils.getCategoryList(this);

		selectedCategories = new ArrayList<String>();

		List<String> prefixs = OtherPrefs.getAskCategories(this);

		// A missing or empty saved list starts with every category selected.
		if (prefixs == null || prefixs.size() == 0) {
			for (BaseData data : dataList) {
				selectedCategories.add(String.valueOf(data.getDataId()));
			}
		} else {
			selectedCategories.addAll(prefixs);
		}

		String userid = ZpApplication.getInstance().getCurrentUser();

		// the saved city is stored as "cityName,cityCode"
		String key = userid + "ask_city";
		// Uses the same store and key that onActivityResult writes, and the empty default means no
		// city has been saved.
		String city = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(this, key, "");

		if (TextUtils.isEmpty(city)) {
			cityButton.setText(R.string.ask_category_country_str);
			cityName = getString(R.string.ask_category_country_str);
			cityCode = "-1";
		} else {
			// Splitting gives the name and then the code, so "A,12" yields A and 12. A value with
			// no comma would throw at index 1.
			cityName = city.split(",")[0];
			cityCode = city.split(",")[1];
			cityButton.setText(cityName);
		}

		CategoryGridAdapter adapter = new CategoryGridAdapter(this,
				selectedCategories);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or empty result keeps the current city.
		if (data != null && resultCode == RESULT_OK) {
			cityName = data.getStringExtra("cityName");
			cityCode = data.getStringExtra("cityCode");
			cityButton.setText(cityName);

			String prevCityName = cityName;
			String prevCityCode = cityCode;

			String userid = ZpApplication.getInstance().getCurrentUser();

			String key = userid + "ask_city";
			PreferenceUtils2 store = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");
			// A result missing either extra still changes the fields and the button, but it is not
			// saved.
			if (prevCityName != null && prevCityCode != null) {
				store.putString(this, key,
						new StringBuilder(String.valueOf(prevCityName)).append(",")
								.append(prevCityCode).toString());
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
