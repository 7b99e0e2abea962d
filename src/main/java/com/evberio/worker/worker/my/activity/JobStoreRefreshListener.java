package com.evberio.worker.worker.my.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Pull-down calls refreshJobs on the activity. Pull-up has no action in this listener.
 */
final class JobStoreRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final JobStoreActivity activity;

	JobStoreRefreshListener(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUpToRefresh() {}

	@Override
	public final void onPullDownToRefresh() {
		JobStoreActivity.refreshJobs(activity);
	}
}
