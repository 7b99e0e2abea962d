package com.evberio.worker.worker.my.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class JobStoreHeaderRefreshListener implements PullToRefreshBase.OnHeaderRefreshListener {
	final JobStoreActivity activity;

	JobStoreHeaderRefreshListener(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHeaderRefresh() {
		// With no more pages, load-more is disabled instead of calling access$3200.
		if (!activity.hasMore) {
			activity.refreshListView.disableLoadMore();
		} else {
			JobStoreActivity.access$3200(activity);
		}
	}
}
