/*
 * Filter dialog with gender and last-update-time radio groups, plus a province, city and town
 * picker for work city and hometown. On creation it restores the given indexes, loads the region
 * list and seeds params. The radio and list listeners in this package write into its
 * package-private fields and into params as the user makes choices. The location picker chains
 * three AlertDialogs: province, then city, then town. editingWorkCity decides which location the
 * chain fills in. Confirm and cancel both dismiss the dialog and then call the matching listener.
 */
package com.evberio.worker.worker.home.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.entity.Province;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FilterDialog extends Dialog implements View.OnClickListener {
	
	private RadioGroup genderGroup;

	private RadioGroup updateTimeGroup;

	private RelativeLayout workCityLayout;

	private RelativeLayout hometownLayout;
	
	private Button confirmButton;

	private Button cancelButton;
	
	public OnFilterConfirmListener confirmListener; 
	
	public OnFilterConfirmListener cancelListener; 
	
	TextView hometownText;
	
	TextView workCityText;
	
	int genderIndex;
	
	int updateTimeIndex;
	
	Map<String, Object> params;
	
	Context context;
	
	int layoutId;
	
	/**
	 * genderIndex and updateTimeIndex are positions in genderValues and updateTimeValues, so they
	 * must be within 0..2 and 0..3.
	 */
	public FilterDialog(Context context, int genderIndex, int updateTimeIndex) {
		super(context, R.style.common_alertDialog);
		this.context = context;
		this.layoutId = R.layout.filter_dialog_nearpeople;
		this.genderIndex = genderIndex;
		this.updateTimeIndex = updateTimeIndex;
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(this.layoutId);
		params = new HashMap<String, Object>();
		
		
		genderGroup = (RadioGroup) findViewById(R.id.rg_gender_filter);
		updateTimeGroup = (RadioGroup)findViewById(R.id.rg_beforetime_filter);
		workCityLayout = (RelativeLayout) findViewById(R.id.rl_workcity_filter);
		hometownLayout = (RelativeLayout) findViewById(R.id.rl_hometown_filter);
		workCityText = (TextView) findViewById(R.id.tv_workcity_filter);
		hometownText = (TextView) findViewById(R.id.tv_hometown_filter);
		confirmButton = (Button) findViewById(R.id.search_confirm_btn);
		cancelButton = (Button) findViewById(R.id.search_cancel_btn);
		// radio button ids are taken to follow their group's id in order
		genderGroup.check(genderGroup.getId() + 1 +  genderIndex );
		updateTimeGroup.check(updateTimeGroup.getId() + 1 + updateTimeIndex);
		// Provinces have to be loaded before any province dialog is shown, because provinceNames
		// is built here.
		loadProvinces(); 
		params.put("gender", genderValues[genderIndex]);
		params.put("updateTime", updateTimeValues[updateTimeIndex]);
		
		// Both location ids start at -1 and stay there until a town is picked.
		params.put("workCity", workCityId);
		
		params.put("hometown", hometownId);
		
		workCityLayout.setOnClickListener(this);
		hometownLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
		updateTimeGroup.setOnCheckedChangeListener(new UpdateTimeCheckListener(this));
	}
	
	public final void setConfirmListener(OnFilterConfirmListener listener) {
		confirmListener = listener;
	}

	/**
	 * Maps the gender radio position to the value placed in params.
	 */
	int genderValues[] = { 0, 1, 2};
	
	/**
	 * Update-time values in minutes: -1 and then 1, 2 and 3 days. For example, index 2 gives 2880.
	 */
	int updateTimeValues[] = {-1, 60 * 24 * 1, 60 * 24 * 2, 60 * 24 * 3};
	
	String provinceNames[];
	private String cityNames[];
	private String townNames[];
	
	String cityName;
	String townName;
	int townId;
	
	Dialog provinceDialog;
	AlertDialog cityDialog;
	private AlertDialog townDialog;
	
	List<Province.Town> towns = new ArrayList<Province.Town>();
	List<Province.City> cities = new ArrayList<Province.City>();
	
	String provinceName;
	
	int hometownId = -1;
	int workCityId = -1;
	
	private List<Province> provinces;
	
	/**
	 * True while the picker chain is filling in the work city and false while it fills in the
	 * hometown; the layout click sets it before showing the province list.
	 */
	boolean editingWorkCity = true;
	
	private int minutesPerDay = 60 * 24;
	
	private void showProvinceDialog() {
		provinceDialog = new AlertDialog.Builder(context)
		.setItems(provinceNames, new ProvinceClickListener(this)).create();
		provinceDialog.show();
	}
	
	private void loadProvinces() {
		provinces = RegionLoader.loadProvinces(context, R.raw.region);
		provinceNames = new String[provinces.size()];
		for (int i = 0; i < provinces.size(); i++) {
			provinceNames[i] = provinces.get(i).getName();
		}
	}

	/**
	 * Replaces cities with the chosen province's list and shows the city names. A province with no
	 * cities ends the chain and shows only the province name, leaving the id unchanged.
	 */
	public final void onProvinceSelected(int provinceIndex) {
			cities = provinces.get(provinceIndex).cities;
			if (cities.size() != 0) {
				cityNames = new String[cities.size()];
				for (int i = 0; i < cities.size(); i++) {
					cityNames[i] = cities.get(i).getName();
				}
				cityDialog = new AlertDialog.Builder(context).setItems(cityNames, new CityClickListener(this)).create();
				cityDialog.show();
				
			} else {
				if (editingWorkCity) {
					workCityText.setText(provinceName);
				} else {
					hometownText.setText(provinceName);
				}
			}
	}
	
	/**
	 * Works like onProvinceSelected one level down: it shows the towns, or, when a city has none,
	 * shows "province,city" as the text and does not change the id.
	 */
	public final void onCitySelected(int cityIndex) {
		towns = cities.get(cityIndex).towns;
		if (towns.size() != 0) {
			townNames = new String[towns.size()];
			for (int i = 0; i < towns.size(); i++) {
				townNames[i] = towns.get(i).getName();
			}
			townDialog = new AlertDialog.Builder(context)
					.setItems(townNames, new TownClickListener(this)).create();
			townDialog.show();
		} else {
			if (editingWorkCity) {
				workCityText.setText(provinceName + "," + cityName);
			} else {
				hometownText.setText(provinceName + "," + cityName);
			}
		}
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_workcity_filter:
			editingWorkCity = true;
			showProvinceDialog();
			break;
		case R.id.rl_hometown_filter:
			editingWorkCity = false;
			showProvinceDialog();
			break;
		// cancelListener is a public field with no setter, and it is called through the same
		// onFilterConfirmed method as confirm.
		case R.id.search_cancel_btn:
			dismiss();
			if (cancelListener != null)
				cancelListener.onFilterConfirmed(this);
			break;
		case R.id.search_confirm_btn:
			dismiss();
			if (confirmListener != null) {
				confirmListener.onFilterConfirmed(this);
				// These puts run after the listener returns, and they happen only when a confirm
				// listener is set.
				params.put("gender", genderValues[genderIndex]);
				params.put("updateTime", updateTimeValues[updateTimeIndex]);
				params.put("workCity", workCityId);
				params.put("hometown", hometownId);
				
				// The chosen indexes are saved under keys prefixed with the current user, so each
				// user gets their own filter defaults.
				PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putInt(this.context, ZpApplication.getInstance().getCurrentUser() + "_genderId", genderIndex);
				PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putInt(this.context, ZpApplication.getInstance().getCurrentUser() + "_updateTimeId", updateTimeIndex);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the live map, so later choices change what a caller already holds.
	 */
	public final Map<String, Object> getParams() {
		return params;
	}
	
	public interface OnFilterConfirmListener {
		
		void onFilterConfirmed(FilterDialog dialog);
	};
}
