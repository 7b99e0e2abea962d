package com.evberio.worker.worker.setup.activity;

/**
 * Resets the host list view's state and ends its load-more indicator whenever run.
 */
final class NestedReloadRunnable implements Runnable {

	NestedReloadRunnable(LoadMoreListener host) {
		this.host = host;
	}

	private final LoadMoreListener host;

	@Override
	public final void run() {
		host.activity.listView.resetState();
		host.activity.listView.stopLoadMore();
	}
}
