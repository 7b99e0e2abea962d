/*
 * People-nearby tab that lists nearby users in a pull-to-refresh list backed by nearFriends. The
 * root view is inflated once and reused on later onCreateView calls. onViewCreated wires the list
 * and listeners and, when arguments carry coordinates, starts the first load through setLocation.
 * setLocation resets paging to page 1 and calls NearFriendService.filterUsers with fixed filters,
 * and NearFriendListCallback receives the results.
 */
package com.evberio.worker.worker.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

import java.util.ArrayList;
import java.util.List;

public class PeopleNearByFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A reused root view is detached from its old parent, because a view can have only one
		// parent and adding it again would throw.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.people_nearby_unlogin,container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		View dv = rootView;
		handler = new Handler();
		// Created lazily both here and in setLocation, so whichever runs first provides the
		// service.
		if (bizService == null)
			bizService = new NearFriendServiceImpl(getActivity());

		refreshListView = (PullToRefreshListView)dv.findViewById(R.id.unlogin_peoplenearby_listview);
		listView = refreshListView.getRefreshableView();
		// The adapter wraps nearFriends itself, so changes to that list show after the adapter is
		// notified.
		adapter = new NearFriendAdapter(getActivity(),this.nearFriends);
		listView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new PeopleRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new PeopleLoadMoreListener(this));

		Bundle args = getArguments();
		if (args != null) {
			// 500 is outside the valid range for latitude and longitude. It is used when an
			// argument is missing.
			longitude = args.getFloat("longitude", 500);
			latitude = args.getFloat("latitude", 500);
			setLocation(latitude, longitude);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public final void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;

		if (this.bizService == null)
			this.bizService = new NearFriendServiceImpl(getActivity());

		// A new location always restarts at page 1 with offset 0.
		pageOffset = 0;
		pageIndex = 1;
		loadFriends();
	}

	final void loadFriends() {
		// Gender 0 and -1 for age and height are passed unchanged from the fields. pageSize is
		// fixed at 10.
		bizService.filterUsers(filterGender, filterAgeMin, filterAgeMax,filterHeight, longitude, latitude, pageIndex,pageSize, new NearFriendListCallback(this, getActivity()));
	}

	@Override
	public void onDestroy() {
		if(adapter!=null){
			adapter.release();
		}
		super.onDestroy();
	}

	PullToRefreshListView refreshListView;
	Handler handler;
	/**
	 * Coordinates start at 500 until real values are set.
	 */
	private double longitude = 500;
	private double latitude = 500;
	int pageIndex = 1;
	private int pageSize = 10;
	private int filterGender = 0;
	private int filterAgeMin = -1;
	private int filterAgeMax = -1;
	private int filterHeight = -1;
	List<NearFriendInfo> nearFriends = new ArrayList<NearFriendInfo>();
	private NearFriendService bizService;
	int pageOffset = 0;
	int totalPages = 0;
	private ListView listView;
	NearFriendAdapter adapter;
	private View rootView;
}
