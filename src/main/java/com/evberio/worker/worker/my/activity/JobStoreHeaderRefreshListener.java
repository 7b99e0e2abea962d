package com.evberio.worker.worker.my.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class JobStoreHeaderRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final JobStoreActivity activity;

	JobStoreHeaderRefreshListener(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		// With no more pages, load-more is disabled instead of calling loadMoreJobs.
		if (!activity.hasMore) {
			activity.refreshListView.disableLoadMore();
		} else {
			JobStoreActivity.loadMoreJobs(activity);
		}
	}
}
