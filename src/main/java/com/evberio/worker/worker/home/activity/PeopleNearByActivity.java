/*
 * Shows a pull-to-refresh list of people near the user. On create it fills the list with locally
 * stored recent friends followed by cached nearby results, then starts a location request. Each
 * location result resets to page 1 and fetches friends for the current position. Pulling down
 * starts a new location request, pulling up asks for the next page of filtered results, and
 * confirming the filter dialog queries page 1 with the new criteria. The result callbacks are each
 * given this activity.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.biz.friend.FriendBiz;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.RecentFriendStore;
import com.evberio.worker.dao.RecentFriendStoreImpl;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.worker.home.view.FilterDialog;
import com.evberio.worker.worker.friend.activity.SearchContactActivity;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeopleNearByActivity extends SessionActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener,
		LocationCallback, FilterDialog.OnFilterConfirmListener {

	/**
	 * Adapter data: recent friends first, then cached nearby results.
	 */
	List<NearFriendInfo> nearbyFriends = new ArrayList<NearFriendInfo>();
	List<NearFriendInfo> recentFriends;

	NearFriendAdapter nearbyAdapter;

	/**
	 * onFooterRefresh increments it before requesting, and a location result resets it to 1.
	 */
	int pageNumber = 1;
	/**
	 * Page number in effect before the last location result reset it to 1.
	 */
	int previousPage;
	private TextView rightText;

	PullToRefreshView refreshView;
	private ListView listView;

	// 经纬度
	private double latitude;
	private double longitude;
	// 筛选条件
	private int gender = -1;
	/**
	 * All four filter values stay -1 until the filter dialog is confirmed.
	 */
	private int updateTime = -1;
	private int workCity = -1;
	private int hometown = -1;

	/**
	 * Ids of at most the first two recent friends, comma-joined: ids 7 and 9 give "7,9". It stays
	 * null when there are none.
	 */
	private String targetIds;

	private RecentFriendStore recentFriendStore;

	private RelativeLayout editLayout;// 搜索控件

	private FilterDialog filterDialog;
	private RelativeLayout backLayout;

	private LocationHelper locationClient;

	private FriendBiz friendBiz;
	// 获取附近的人信息
	private NearFriendService nearFriendBiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_nearby_activity);

		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(
				PeopleNearByActivity.this);

		// the dialog takes radio indices: index 0 is gender 0 and update time -1 (no filter)
		filterDialog = new FilterDialog(this, 0,
				0);
		editLayout = (RelativeLayout) this
				.findViewById(R.id.contact_fragment_action_edit);
		rightText = (TextView) this
				.findViewById(R.id.contact_fragment_right_text);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);

		// Each service is created only if it is not already set.
		if (friendBiz == null) {
			friendBiz = new FriendBiz(this);
		}
		if (nearFriendBiz == null) {
			nearFriendBiz = new NearFriendServiceImpl(this);
		}
		recentFriendStore = new RecentFriendStoreImpl();
		recentFriends = recentFriendStore.getFriends();
		nearbyFriends.clear();

		if (recentFriends != null && recentFriends.size() > 0) {
			nearbyFriends.addAll(recentFriends);

			targetIds = recentFriends.get(0).getTargetId()
					+ (recentFriends.size() > 1 ? "," + recentFriends.get(1).getTargetId() : "");// 赋值targetId
		}

		// 获取附近的人
		NearFriendListInfo nearFriendListInfo = new NearZpDaoImpl()
				.getNearFriendList();
		// Cached nearby results go after the recent friends.
		if (nearFriendListInfo != null && nearFriendListInfo.getValues().size() > 0) {
			nearbyFriends.addAll(nearFriendListInfo.getValues());
		}

		refreshView = (PullToRefreshView) findViewById(R.id.people_nearby_pullrefreshview);
		listView = (ListView) findViewById(R.id.people_nearby_listview);
		nearbyAdapter = new NearFriendAdapter(
				this, nearbyFriends);
		listView.setAdapter(nearbyAdapter);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		rightText.setOnClickListener(this);
		editLayout.setOnClickListener(this);
		filterDialog.setConfirmListener(this);
		backLayout.setOnClickListener(this);

		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(
				PeopleNearByActivity.this);

		// The location result triggers the first network load.
		startLocation();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.contact_fragment_right_text:
			filterDialog.show();
			break;
		case R.id.contact_fragment_action_edit:

			Intent intent = new Intent(this, SearchContactActivity.class);
			startActivity(intent);

			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		nearbyAdapter.release();
	}

	@Override
	public final void onFooterRefresh() {
		// The page advances before the request, which asks for 10 entries per page with the
		// current filters and position.
		pageNumber = pageNumber + 1;

		nearFriendBiz.filterUsers(gender, updateTime, workCity,
				hometown, longitude, latitude, pageNumber,
				10, new LoadMoreNearFriendsCallback(
						this, this));

	}

	@Override
	public final void onHeaderRefresh() {
		// 刷新
		startLocation();
	}

	@Override
	public final void onLocationResult(int code, String province, String city, String address, double lat,
			double lng) {
		// Coordinates are updated only when code is 1; otherwise the previous values, 0.0 before
		// any update, are sent.
		if (1 == code) {
			latitude = lat;
			longitude = lng;
		}
		// The current page is saved before the reset so the callback can still read it.
		previousPage = pageNumber;
		pageNumber = 1;

		// This refresh passes targetIds and gender, but not the update-time, work-city or hometown
		// filters.
		friendBiz.getFriends(targetIds, gender, pageNumber,
				latitude, longitude, new RefreshFriendsCallback(this, this));

	}

	private void startLocation() {
		// A new helper is created on each start, both from create and from pull-down.
		locationClient = new LocationHelper(this);
		locationClient.setListener(this);
		locationClient.startLocation();
	}

	@Override
	public final void onFilterConfirmed(FilterDialog dialog) {
		// Each cast expects an Integer under its key; a missing key yields null, and unboxing it
		// throws.
		Map<String, Object> map = dialog.getParams();
		gender = (Integer) map.get("gender");
		updateTime = (Integer) map.get("updateTime");
		workCity = (Integer) map.get("workCity");
		hometown = (Integer) map.get("hometown");

		Log.i("nearby", String.valueOf(gender));
		Log.i("nearby", String.valueOf(updateTime));
		Log.i("nearby", String.valueOf(workCity));
		Log.i("nearby", String.valueOf(hometown));

		// 根据筛选条件获取人员
		nearFriendBiz.filterUsers(gender, updateTime,
				workCity, hometown, longitude, latitude, 1,
				10, new FilterNearFriendsCallback(
						this, this));

	}

}
