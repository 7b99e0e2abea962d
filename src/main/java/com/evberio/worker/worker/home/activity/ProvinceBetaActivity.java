/*
 * Lets the user choose a city from a flat list of every city grouped under provinces, from
 * hot-city and recent-history tags in the list header, or from the device's current location, and
 * returns the choice as the activity result. onCreate shows a loading dialog. initViews then loads
 * the data, builds the header, attaches the adapter, adds a floating letter overlay window for the
 * side bar and starts location. initListener then wires the listener objects. onLocationResult
 * dismisses that dialog and fills the header. A selection ends in finishWithResult, reached
 * directly or through the static handleCitySelected and deliverResult; it packages the result,
 * detaches the overlay and closes the screen.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.SideBar;
import com.evberio.commonzp.helper.PickerListener;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.adapter.ItemClickListener;
import com.evberio.commonzp.entity.Province;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.worker.R;
import com.evberio.worker.common.ui.OtherPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 *选取地市Activity
 */
public class ProvinceBetaActivity extends TrackActivity implements
		LocationCallback {

	private ActionbarView actionBar;
	ItemClickListener cityAdapter;
	ListView cityListView;
	private RelativeLayout hotCityLayout;
	private SideBar sideBar;
	private TextView spellToast;
	private WindowManager windowManager;
	private LinearLayout selectedLayout;
	private RelativeLayout historyLayout;
	private TextView historyTitle;
	PickerListener cityPicker;
	String selectedCityName;
	private TextView selectedCityView;
	private TextView gpsView;
	private RelativeLayout locationLayout;
	private View headerView;
	LocationHelper locator;

	/**
	 * Coordinates stay at -1 until a successful location result replaces them; a later failed
	 * result does not reset them.
	 */
	float lon = -1;
	float lat = -1;
	/**
	 * Holds the location result's address after a successful fix and is cleared to empty on
	 * failure. handleCitySelected overwrites it with the chosen city's data id.
	 */
	String cityCode = "";

	private List<Province> provinces;
	List<Province.Town> historyTowns;
	List<Province.City> allCities;
	List<Province.City> hotCities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zp_province_filter2_activity);
		DialogUtils.showLoading(this);
		initViews();
		initListener();
	}

	private void initViews() {

		// Created only once, so the town picker and its listener are shared by every city
		// selection on this screen.
		if (cityPicker == null)
			cityPicker = new PickerListener();

		//获取热门城市列表
		hotCities = RegionLoader.loadCities(this, R.raw.hotcity);

		//获取省份地市列表
		provinces = RegionLoader.loadProvinces(this, R.raw.groupcity);
		// Flattens the cities of all provinces into one list in province order; this list backs
		// the adapter built below.
		allCities = new ArrayList<Province.City>();
		for (Province item : provinces) {
			allCities.addAll(item.cities);
		}

		//获取历史记录
		historyTowns = OtherPrefs.getFilterCityHistory(this);

		actionBar = (ActionbarView) findViewById(R.id.actionbar_provinces);
		actionBar.setTitle(R.string.zp_province_filter_title1);

		// 列表的inflate 和 加入Header都必须在setAdapter之前调用，否则会出现Cannot add header view to list -- setAdapter has already been called
		cityListView = (ListView) findViewById(R.id.zp_province_filter2_lv);
		headerView = View.inflate(this,
				R.layout.zp_province_filter2_head, null);
		// 把包含热门城市和历史访问地市的headerView 加到cityListView上面作为Header
		cityListView.addHeaderView(headerView);

		hotCityLayout = (RelativeLayout) headerView
				.findViewById(R.id.zp_province_filter2_hotcity_rl);
		// Cleared before the freshly built tag layout is added, so the container holds only that
		// one child.
		hotCityLayout.removeAllViews();
		hotCityLayout.addView(buildHotCityLayout());

		historyTitle = (TextView) headerView
				.findViewById(R.id.zp_province_filter2_history_title);
		historyLayout = (RelativeLayout) headerView
				.findViewById(R.id.zp_province_filter2_history);
		// 有地市的查询历史时显示历史标签
		if (historyTowns != null && historyTowns.size() > 0) {
			historyTitle.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.VISIBLE);
			historyLayout.removeAllViews();
			historyLayout.addView(buildHistoryLayout());			
		}else{
			// With no stored history the tags stay hidden, and a null result is replaced with an
			// empty list so the field is never null after this point.
			historyTowns = new ArrayList<Province.Town>();
		}
		locationLayout = (RelativeLayout) headerView
				.findViewById(R.id.zp_province_filter2_getLocation_rl);
		selectedLayout = (LinearLayout) headerView
				.findViewById(R.id.zp_province_filter2_selected_ll);
		selectedCityView = (TextView) headerView
				.findViewById(R.id.zp_province_filter2_selected_city);
		gpsView = (TextView) headerView
				.findViewById(R.id.zp_province_filter2_gps);

		// The current-location row is not clickable until onLocationResult reports a successful
		// fix.
		selectedLayout.setClickable(false);

		cityAdapter = new ItemClickListener(this, allCities,
				R.layout.zp_province_filter2_item);
		cityListView.setAdapter(cityAdapter);

		sideBar = (SideBar) findViewById(R.id.zp_province_filter2_sb);
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		spellToast = (TextView) View.inflate(this,
				R.layout.zp_province_filter2_spelltoast, null);
		// The letter overlay is its own window. It is not touchable and not focusable, so touches
		// and key input still reach the activity beneath it, and it is translucent so it can be
		// drawn over the list.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT
				);

		// A failure to attach the overlay is only logged; the side bar still receives the view.
		try {
			windowManager.addView(spellToast, lp);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		sideBar.setTextView(spellToast);

		// The location result arrives in onLocationResult, which also dismisses the loading dialog
		// shown in onCreate.
		locator = new LocationHelper(this);
		locator.setListener(this);
		// 启动地图取当前地理坐标
		locator.startLocation();
	}

	private void initListener() {

		// Must run after initViews, since each listener here is attached to a view or adapter
		// created there.
		sideBar.setOnTouchingLetterChangedListener(new ExpectSaveCallback(this));
		cityAdapter.setOnItemClickListener(new ProvinceItemClickListener(this));
		locationLayout.setOnClickListener(new ProvinceMapClickListener(this));
		selectedLayout.setOnClickListener(new ProvinceSearchClickListener(this));
	}

	/**
	 * 添加热门城市
	 */
	private FlowLayout buildHotCityLayout() {

		FlowLayout tagLayout = new FlowLayout(this, 4);
		tagLayout.setHorizontalSpacing(getResources().getDimensionPixelSize(
				R.dimen.zp_province_fitler_item_space));
		// Vertical gap between tag rows is 15 dp, converted to pixels for the current device.
		tagLayout.setVerticalSpacing(DeviceUtils.dp2px(this, 15));
		tagLayout.removeAllViews();
		for (int i = 0; i < hotCities.size(); i++) {
			RelativeLayout view = (RelativeLayout) View.inflate(this,
					R.layout.zp_province_filter2_history_item, null);

			TextView titleTV = (TextView) view
					.findViewById(R.id.zp_province_filter2_history_item);
			titleTV.setText(hotCities.get(i).getName());
			// The tag is the city's index in hotCities, which lets the one shared kind of click
			// listener tell the tags apart.
			view.setTag(i);
			view.setOnClickListener(new ProvinceTagClickListener(this));
			tagLayout.addView(view);
		}
		return tagLayout;
	}

	/**
	 * 地市历史访问设计成添加Tag标签的样式
	 */
	private FlowLayout buildHistoryLayout() {

		FlowLayout tagLayout = new FlowLayout(this, 4);
		tagLayout.setHorizontalSpacing(getResources().getDimensionPixelSize(
				R.dimen.zp_province_fitler_item_space));
		tagLayout.setVerticalSpacing(DeviceUtils.dp2px(this, 15));
		tagLayout.removeAllViews();
		for (int i = 0; i < historyTowns.size(); i++) {
			RelativeLayout view = (RelativeLayout) View.inflate(this,
					R.layout.zp_province_filter2_history_item, null);

			TextView titleTV = (TextView) view
					.findViewById(R.id.zp_province_filter2_history_item);
			// 设置地市显示名字
			titleTV.setText(historyTowns.get(i).getName().split("@#")[1]);
			// The tag is the town's index in historyTowns.
			view.setTag(i);
			view.setOnClickListener(new TownClickListener(this));
			tagLayout.addView(view);
		}
		return tagLayout;
	}

	/**
	 * 选中地市：有多个区县时弹出区县选择，否则直接返回结果
	 */
	static void handleCitySelected(ProvinceBetaActivity activity, Integer position, List list) {
		// position must be an index into the passed list. With more than one town, the picker is
		// shown and the result comes later through CityCallback. With zero or one town, or a null
		// town list, the city itself is returned with coordinates -1. Example: a city whose data
		// id is 101 sets cityCode to "101" and returns its name as both cityName and jointName.
		Province.City city = (Province.City) list.get(position);
		List<Province.Town> towns = city.towns;
		if (towns != null && towns.size() > 1) {
			activity.cityPicker.showTownPicker(activity, city, towns);
			// The listener receives the chosen city along with the activity.
			activity.cityPicker.setOnTownPickedListener(new CityCallback(activity, city));
		} else {
			activity.cityCode = String.valueOf(city.getDataId());
			activity.finishWithResult(-1.0F, -1.0F, city.getName(), city.getName(),
					activity.cityCode, city.getDataId());
		}
	}

	/**
	 * Static entry point to the private finishWithResult; the arguments pass through unchanged.
	 */
	static void deliverResult(ProvinceBetaActivity activity, float lon, float lat,
			String cityName, String jointName, String cityCode, int cityId) {
		activity.finishWithResult(lon, lat, cityName, jointName, cityCode, cityId);
	}

	private void finishWithResult(float lon, float lat, String cityCode,
			String cityName, String fullPcName, int townId) {
		// Extras are filled by position: the third argument is stored as "cityName", the fourth as
		// "jointName", the fifth as "cityCode" and the sixth as the int "cityId". lon and lat are
		// floats, -1 when no coordinates apply.
		Intent intent = new Intent();
		intent.putExtra("lon", lon);
		intent.putExtra("lat", lat);
		intent.putExtra("cityName", cityCode);
		intent.putExtra("jointName", cityName);
		intent.putExtra("cityCode", fullPcName);
		intent.putExtra("cityId", townId);
		setResult(RESULT_OK, intent);
		// The overlay is removed here before finishing. After removal it has no window token, so
		// onDestroy skips a second removal.
		windowManager.removeView(spellToast);
		finish();
	}

	@Override
	protected void onDestroy() {
		// The letter overlay is still attached when the screen closes without a result.
		if (spellToast != null && spellToast.getWindowToken() != null) {
			windowManager.removeView(spellToast);
		}
		super.onDestroy();
	}

	@Override
	public final void onLocationResult(int status, String address, String city,
									   String province, double latitude, double longitude) {
		DialogUtils.dismissLoading();
		// Status 1 is the only success case; any other value takes the failure branch.
		if (status == 1) {
			selectedCityName = city;
			lon = (float) longitude;
			lat = (float) latitude;
			// For a located city, the address string is what gets kept as cityCode.
			cityCode = address;

			selectedCityView.setTextColor(getResources().getColor(R.color.zp_black));

			// City and province are joined with no separator.
			selectedCityView.setText(selectedCityName + province);

			gpsView.setVisibility(View.VISIBLE);
			selectedLayout.setClickable(true);

			selectedCityView.setBackgroundDrawable(ProvinceBetaActivity.this
					.getResources()
					.getDrawable(R.drawable.zp_main_click_selector));
			gpsView.setBackgroundDrawable(ProvinceBetaActivity.this
					.getResources()
					.getDrawable(R.drawable.zp_main_click_selector));
			locationLayout.setVisibility(View.GONE);

			// Coordinates are persisted to SHARE_TEMP_INFOS, where SearchNearbyActivity reads them
			// back under the same "lon" and "lat" keys.
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
				    .putFloat(this, "lon", (float) longitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
					.putFloat(this, "lat", (float) latitude);

		}
		// 定位失败，显示“定位未开启”
		else {
			// Failure disables the location row and shows locationLayout again, whose click goes
			// to ProvinceMapClickListener. lon and lat keep whatever they held.
			gpsView.setVisibility(View.INVISIBLE);
			selectedLayout.setClickable(false);
			cityCode = "";
			ToastUtils.showToast(this, "无法获取GPS定位");
			selectedCityView
					.setText(getString(R.string.zp_province_filter_no_location));
			selectedCityView.setBackgroundColor(getResources().getColor(
					R.color.white));
			gpsView.setBackgroundColor(getResources().getColor(R.color.white));

			selectedCityView.setTextColor(getResources().getColor(
					R.color.zp_province_filter2_selected));
			locationLayout.setVisibility(View.VISIBLE);
		}
	}

}
