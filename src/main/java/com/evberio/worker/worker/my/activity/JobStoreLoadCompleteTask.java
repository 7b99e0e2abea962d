/*
 * Runnable that ends the saved-jobs list's pull refresh and then shows its no-data state.
 */
package com.evberio.worker.worker.my.activity;

final class JobStoreLoadCompleteTask implements Runnable {
	final JobStoreActivity activity;

	JobStoreLoadCompleteTask(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.showNoData();
	}
}
