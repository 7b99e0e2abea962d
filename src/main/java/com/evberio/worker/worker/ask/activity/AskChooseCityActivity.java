/*
 * Lets the user pick a city from a list of every city, built by joining the cities of each
 * province, with a header row of hot cities and a side letter bar. onCreate loads both city lists
 * from raw resources, builds the views in initViews, then attaches click and letter listeners that
 * receive this activity. finishWithCity returns a name and code to the caller as the activity
 * result. A floating letter view is added to the window in initViews and removed again in
 * onDestroy.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.SideBar;
import com.evberio.commonzp.adapter.CityListAdapter;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.entity.Province;
import com.evberio.worker.R;

import java.util.ArrayList;
import java.util.List;

public class AskChooseCityActivity extends TrackActivity {
	
	ListView listView;
	CityListAdapter cityAdapter;
	List<Province.City> allCities;
	List<Province.City> hotCities;
	private List<Province> provinces;
	
	
	private ActionbarView actionbar;
	private LinearLayout hotCitiesLayout;
	
	private SideBar sideBar;
	private TextView letterToast;
	private WindowManager windowManager;
	private View headView;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_choose_city_activity);
		
		// Hot cities come from their own raw resource and are not looked up in the province list.
		hotCities = RegionLoader.loadCities(this, R.raw.hotcity_discussion);
		provinces = RegionLoader.loadProvinces(this, R.raw.groupcity);
		// Flattened in province order, so the adapter shows the cities of the first province, then
		// the next, and so on.
		allCities = new ArrayList<Province.City>();
		for (Province province : provinces) {
			allCities.addAll(province.cities);
		}
		// Must run before the listener lines below, because sideBar, cityAdapter and headView are
		// only assigned inside initViews.
		initViews();
		
		sideBar.setOnTouchingLetterChangedListener(new CityLetterChangedListener(this));
		cityAdapter.setOnCityClickListener(new AskChooseCityItemClickListener(this));
		
		headView.findViewById(R.id.ask_choose_city_all_city).setOnClickListener(new AllCityClickListener(this));
	}
	
	private void initViews() {
		actionbar = (ActionbarView) findViewById(R.id.ask_choose_city_actionbar);
		actionbar.setTitle(R.string.choose_city);
		actionbar.setTitleColor(getResources().getColor(R.color.ask_choose_city_title));
		listView = (ListView) findViewById(R.id.ask_choose_city_lv);
		headView = View.inflate(AskChooseCityActivity.this, R.layout.ask_choose_city_head, null);
		
		// The header is added before setAdapter; older Android versions reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(headView);
		
		hotCitiesLayout = (LinearLayout) headView.findViewById(R.id.ask_choose_city_head_hotcities);
		hotCitiesLayout.removeAllViews();
		for (int i = 0; i < hotCities.size(); i++) {
			LinearLayout parent = hotCitiesLayout;
			Province.City city = hotCities.get(i);
			LinearLayout item = (LinearLayout) View.inflate(this, R.layout.ask_choose_city_hotitem, null);
			((TextView) item.findViewById(R.id.ask_choose_city_cityname_tv)).setText(city.getName());
			// The first hot city hides its separator line, so separators appear only between
			// items.
			if(i == 0){
				item.findViewById(R.id.ask_choose_city_line_tv).setVisibility(View.GONE);
			}
			// Each hot-city item gets its own listener holding its index i into hotCities.
			item.setOnClickListener(new CityItemClickListener(this, i));
			parent.addView(item);
		}
		
        cityAdapter = new CityListAdapter(this, allCities, R.layout.ask_choose_city_item);
        listView.setAdapter(cityAdapter);
		
		
		sideBar = (SideBar)findViewById(R.id.ask_choose_city_sidebar);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		letterToast = (TextView) View.inflate(AskChooseCityActivity.this, R.layout.zp_province_filter2_spelltoast, null);
        // The letter view floats above the activity as its own window; NOT_TOUCHABLE and
        // NOT_FOCUSABLE let touches and focus pass through to the list and side bar.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        try {
            windowManager.addView(letterToast, lp);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The side bar is handed the letter view even if addView threw, since that exception is
        // only printed.
        sideBar.setTextView(letterToast);
	}
	
	// Returns the chosen city to the caller and closes the screen
	static void finishWithCity(AskChooseCityActivity activity, String cityName, String cityCode) {
		Intent dataIntent = new Intent();
		dataIntent.putExtra("cityName", cityName);
		dataIntent.putExtra("cityCode", cityCode);
		// setResult comes before finish so the caller receives RESULT_OK with both extras.
		activity.setResult(RESULT_OK, dataIntent);
		activity.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the window view added in initViews; the window manager keeps it otherwise.
		windowManager.removeView(letterToast);
	}
	
}
