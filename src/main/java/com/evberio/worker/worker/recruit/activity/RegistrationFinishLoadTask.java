/*
 * Stops the refresh indicator and turns off load-more. The load-more listener posts it once every
 * page has been loaded.
 */
package com.evberio.worker.worker.recruit.activity;

/**
 * 结束加载
 */
final class RegistrationFinishLoadTask implements Runnable {

	final RegistrationActivity activity;

	RegistrationFinishLoadTask(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.disableLoadMore();
	}
}
