package com.evberio.worker.worker.home.fragment;

import android.widget.ListView;

import com.evberio.common.map.location.LocationHelper;
import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Starts a friend-list refresh with a location fix. The reload itself is left to
 * fragment.locationListener.
 */
final class FriendRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final FriendFragment fragment;

	FriendRefreshListener(FriendFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Pulling up does nothing here. Paging is driven by FriendLoadMoreListener instead.
	 */
	@Override
	public void onPullUpToRefresh() {
	}

	@Override
	public void onPullDownToRefresh() {
		// A new LocationHelper is created on every pull and stored on the fragment, which replaces
		// the previous one.
		fragment.locationHelper = new LocationHelper(fragment.getActivity());
		fragment.locationHelper.setListener(fragment.locationListener);
		// The listener is set before the location request starts, so the first fix cannot arrive
		// without a receiver.
		fragment.locationHelper.startLocation();
	}
}
