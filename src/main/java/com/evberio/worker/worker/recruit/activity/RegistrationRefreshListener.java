/*
 * Pulling down resets paging to the first page and clears cutCount, then reloads without a loading
 * dialog. The pull-up callback does nothing.
 */
package com.evberio.worker.worker.recruit.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新
 */
final class RegistrationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final RegistrationActivity activity;

	RegistrationRefreshListener(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		// Resetting pageIndex before the request means late responses for older pages no longer
		// match and are dropped.
		activity.pageIndex = 1;
		activity.cutCount = 0;
		activity.loadData(false);
	}

	@Override
	public final void onPullUpToRefresh() {
	}
}
