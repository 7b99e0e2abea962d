/*
 * Maps the list's pull-down gesture to BlackNameActivity.resetAndLoad, which reloads from page 1.
 * Pull-up does nothing here because LoadMoreListener handles paging.
 */
package com.evberio.worker.worker.setup.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * [下拉刷新]
 */
final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final BlackNameActivity activity;

	RefreshListener(BlackNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.resetAndLoad();
	}

	@Override
	public final void onPullUpToRefresh() {
		
	}

}
