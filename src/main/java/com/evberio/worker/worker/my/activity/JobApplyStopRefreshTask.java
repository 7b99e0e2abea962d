/*
 * Runnable that ends the job-apply list's pull refresh and then turns load-more off.
 */
package com.evberio.worker.worker.my.activity;

final class JobApplyStopRefreshTask implements Runnable {
	final MyJobApplyActivity activity;

	JobApplyStopRefreshTask(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.disableLoadMore();
	}
}
