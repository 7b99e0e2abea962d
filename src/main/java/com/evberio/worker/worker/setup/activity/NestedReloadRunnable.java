package com.evberio.worker.worker.setup.activity;

/**
 * Shows the host list view's no-more footer and ends its load-more indicator whenever run.
 */
final class NestedReloadRunnable implements Runnable {

	NestedReloadRunnable(LoadMoreListener host) {
		this.host = host;
	}

	private final LoadMoreListener host;

	@Override
	public final void run() {
		host.activity.listView.showNoMoreData();
		host.activity.listView.onRefreshComplete();
	}
}
