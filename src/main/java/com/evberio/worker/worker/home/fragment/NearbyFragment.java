/*
 * Nearby-jobs tab. It shows a pull-to-refresh list of jobs, with an ad view and a header row above
 * the rows, backed by jobList. Cached jobs are shown first in onActivityCreated. Pages then come
 * from NearJobService.filterJobs using the current coordinates, page index and city filter.
 * Location results, location changes and city-filter picks all reset to page 1 and reload.
 * Scrolling to the end loads pageIndex as it stands. NearbyJobListCallback receives each response
 * with the page number captured when the request was sent. The fragment registers with
 * DialogBackRegistry when its view is built and unregisters in onDestroy.
 */
package com.evberio.worker.worker.home.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.commonzp.entity.Province;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.nearby.NearJobService;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.NearbyListSource;
import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.entity.net.NearJobListInfo;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.home.activity.SearchNearbyActivity;
import com.evberio.worker.worker.home.adapter.JobAdapter;
import com.evberio.worker.worker.home.view.CustomAdView;
import com.evberio.worker.worker.sign.activity.SignActivity;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment extends Fragment implements View.OnClickListener, PopupWindow.OnDismissListener, LocationCallback, DialogBackRegistry.BackPressable{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View dv = inflater.inflate(R.layout.home_nearby_fragment, container,false);
		headView = inflater.inflate(R.layout.job_nearby_headview, container,false);
		// The handler receives message 0 three seconds after each resume; onPause cancels it.
		handler = new NearbyRefreshHandler(this);


		cityFilterLayout = (RelativeLayout) dv.findViewById(R.id.rl_filter_city);
		titleText = (TextView) dv.findViewById(R.id.actionbar_title_txt);
		rightLinear = (LinearLayout) dv.findViewById(R.id.home_nearby_right_linear);
		contactRightImage = (ImageView) dv.findViewById(R.id.contact_right);
		searchLayout = (RelativeLayout) dv.findViewById(R.id.contact_fragment_action_edit);

		refreshListView = (PullToRefreshListView) dv.findViewById(R.id.nearby_listview);
		listView = refreshListView.getRefreshableView();
		// The matching unregister is in onDestroy, not onDestroyView.
		DialogBackRegistry.register(this);

		adView = new CustomAdView(getActivity());
		adapter = new JobAdapter(jobList,getActivity());
		// Headers are added before setAdapter, which older ListView versions require. Because of
		// them, list positions are offset by 2 relative to jobList.
		listView.addHeaderView(adView);
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		return dv;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		jobInfo = new JobNearbyInfo();

		// Sets page 1, page size 10 and cityId -1. A cityId of -1 means no city filter, as
		// onLocationResult checks.
		resetPaging();

		nearbyBiz = new NearJobServiceImpl(getActivity());
		dataManager = new NearZpDaoImpl();
		nearJobList = dataManager.getNearJobList();

		// The cached list can be null when nothing was stored, and then the list stays empty until
		// the first network load.
		if(nearJobList != null){
			jobList.clear();
			jobList.addAll(nearJobList.getValues());
			adapter.notifyDataSetChanged();
		}

		searchLayout.setOnClickListener(this);
		refreshListView.setOnRefreshListener(new NearbyRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new NearbyLoadMoreListener(this));
		rightLinear.setOnClickListener(this);
		listView.setOnItemClickListener(new NearbyItemClickListener(this));
		cityFilterLayout.setOnClickListener(new CitySwitchClickListener(this));
	}

	// Bounces the icon on the right of the action bar.
	static void animateContactIcon(NearbyFragment fragment) {
		// Both axes scale 1.0 to 1.4 and back, with a bounce, over 1000 ms.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(fragment.contactRightImage, "scaleX", 1.0F, 1.4F, 1.0F);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(fragment.contactRightImage, "scaleY", 1.0F, 1.4F, 1.0F);
		AnimatorSet set = new AnimatorSet();
		set.play(scaleX).with(scaleY);
		set.setInterpolator(new BounceInterpolator());
		set.setDuration(1000L);
		set.start();
	}

	@Override
	public void onResume() {
		if(handler!=null){
			// Posted on every resume and removed in onPause, so message 0 never arrives while the
			// fragment is paused.
			handler.sendEmptyMessageDelayed(0, 3000);
		}

		super.onResume();
	}

	@Override
	public void onPause() {
		if(handler!=null){
			handler.removeMessages(0);
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes any loading dialog that loadNearby(true, …) opened and that is still showing when
		// the view goes away.
		DialogUtils.dismissLoading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_fragment_action_edit:
			MainActivity.trackEvent(getActivity(), "附近招聘搜索");
			Intent intent = new Intent(getActivity(),SearchNearbyActivity.class);
			intent.putExtra("search_location",cityCode);
			startActivity(intent);
			break;
		case R.id.home_nearby_right_linear:
			MainActivity.trackEvent(getActivity(), "足迹");
			startActivity(new Intent(getActivity(),SignActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onLocationResult(int code, String cityCode, String cityName,String address, double latitude, double longitude) {
		// Only code 1 updates the coordinates and the SHARE_TEMP_INFOS keys that SocialFragment
		// later reads. With any other code, the reload below reuses the previous coordinates.
		if(code==1){
			this.latitude = latitude;
			this.longitude = longitude;
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(getActivity(), "lon", (float) longitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(getActivity(), "lat", (float) latitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(getActivity(), "curr_cityname", cityName);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(getActivity(), "curr_citycode", cityCode);

			// The located city becomes the title only while no city filter is set. cityCode is
			// updated only when the title view exists.
			if(-1==cityId){
				this.cityName = cityName;
				if(titleText != null){
					titleText.setText(this.cityName);
					this.cityCode = cityCode;
				}
			}
		}
		// The reload runs whatever the result code, from page 1, without a loading dialog.
		refreshFlag = 1;
		loadNearby(false, true);
	}

	/**
	 * Does not reset the page, so it fetches whatever pageIndex currently holds; this method does
	 * not advance it.
	 */
	static void loadMore(NearbyFragment fragment) {
		fragment.loadNearby(false, false);
	}

	/**
	 * toX is taken as latitude and toY as longitude. The reload shows the loading dialog and
	 * restarts at page 1.
	 */
	public final void onLocationChanged(double toX, double toY) {
		this.latitude = toX;
		this.longitude = toY;
		loadNearby(true, true);
		// The ad is refreshed only for sessions set to log in automatically.
		if(LoginSession.isAutoLogin(getActivity())){
			if(adView != null){
				adView.getAdInfo();
			}
		}
	}

	// showTip shows the loading dialog, reset starts again from the first page.
	private void loadNearby(boolean showTip, final boolean reset) {
		if (showTip)
			DialogUtils.showLoading(getActivity());
		if (reset) {
			pageIndex = 1;
		}

		// The page number is captured now, so the callback knows which page a late response
		// belongs to even if pageIndex has changed since.
		final int idx = pageIndex;
		nearbyBiz.filterJobs(pageIndex, pageSize, longitude, latitude,-1, -1, -1, this.cityId, -1, 0,new NearbyJobListCallback(this, getActivity(), idx));
	}

	public final void resetPaging() {
		this.pageIndex = 1;
		this.pageSize = 10;
		this.cityId = -1;
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * When nameMore is non-empty, the pick goes into the per-user city history. Otherwise lon and
	 * lat become the search coordinates. In both cases cityId becomes the picked code and the list
	 * reloads from page 1 with a dialog.
	 */
	public final void onCityFilterSelected(float lon,float lat,int code,String name,String nameMore){
		if(!StringUtils2.isEmpty(nameMore)){
			List<Province.Town> items = OtherPrefs.getFilterCityHistory(getActivity());
			if(items==null)items = new ArrayList<Province.Town>();

			// The history holds at most 6 towns, newest first. Picking a town already in it moves
			// that town to the front. Otherwise the oldest entry is dropped when the history is
			// full. Example: [A,B,C,D,E,F] plus G gives [G,A,B,C,D,E], and picking C gives
			// [C,A,B,D,E,F].
			int pos = -1;
			for(int i=0;i<items.size();i++){
				if(code == items.get(i).getDataId()){
					pos = i;
					break;
				}
			}

			if(pos >= 0){
				items.remove(pos);
			}else if(items.size()>=6){
				items.remove(items.size()-1);
			}

			// The town name is stored as name, then "@#", then nameMore in a single string.
			items.add(0, new Province().new Town(code,name+"@#"+nameMore));

			FragmentActivity activity = getActivity();
			String userId = ZpApplication.getInstance().getCurrentUser();
			// The history key is prefixed with the current user id, so each account keeps its own
			// history.
			String historyKey = userId + "filtercity_history";
			PreferenceUtils2 prefs = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");
			if(items != null){
				prefs.putString(activity, historyKey, new Gson().toJson(items));
			}
		}else{
			this.longitude = lon;
			this.latitude = lat;
		}

		this.cityId = code;
		titleText.setText(name);
		this.loadNearby(true, true);
	}
	LocationHelper locator;
	private RelativeLayout searchLayout;
	private RelativeLayout cityFilterLayout;
	private TextView titleText;
	private String cityName;
	private String cityCode;

	/**
	 * -1 means no city filter. It is replaced by the picked code in onCityFilterSelected and
	 * restored by resetPaging.
	 */
	private int cityId;
	private View headView;
	Handler handler;
	JobNearbyInfo jobInfo;
	/**
	 * Set to 1 after each location result.
	 */
	int refreshFlag = 0;
	private NearJobService nearbyBiz;
	private NearbyListSource dataManager;
	private double latitude;
	private double longitude;
	private int pageSize = 10;
	/**
	 * Page numbers start at 1. loadNearby resets the page on every refresh.
	 */
	int pageIndex;

	private LinearLayout rightLinear;
	private ListView listView;
	/**
	 * This list backs the adapter directly, so after changing it, notifyDataSetChanged must be
	 * called.
	 */
	List<JobNearbyInfo> jobList = new ArrayList<JobNearbyInfo>();
	JobAdapter adapter;
	PullToRefreshListView refreshListView;
	ImageView contactRightImage ;
	private CustomAdView adView;
	/**
	 * -1 means no row is recorded. Otherwise it is an index into jobList.
	 */
	int footPosition = -1;
	private boolean footMarkChanged = false;
	int unusedCount;

	private NearJobListInfo nearJobList;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		getActivity();
		if(resultCode == Activity.RESULT_OK){
			// The extra is read only for RESULT_OK, when data is expected to be present.
			footMarkChanged =data.getBooleanExtra("isFootMark", false);

			// The index is bounds-checked because jobList may have been reloaded while the other
			// screen was open.
			if(footMarkChanged && (footPosition!=-1) && (footPosition < jobList.size())){
				jobList.get(footPosition).setIsfootmark(1);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onDestroy() {
		if(adapter!=null){
			adapter.release();
		}
		DialogBackRegistry.unregister(this);
		super.onDestroy();
	}

	public final void scrollToTop() {
		listView.setSelection(0);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * The second argument is stored as cityName, while the first is only displayed. When the first
	 * is empty, the title shows a fixed label.
	 */
	public final void setCityTitle(String cityName,String cityTitle){
		this.cityName = cityTitle;
		if(!StringUtils2.isEmpty(cityName)){
			titleText.setText(cityName);
		}else{
			titleText.setText("附近");
		}
	}

	public final void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}

	@Override
	public final boolean handleBack() {
		// Back presses refresh the ad and return false, so the press is not consumed.
		if(adView != null){
			adView.getAdInfo();
		}
		return false;
	}
}
