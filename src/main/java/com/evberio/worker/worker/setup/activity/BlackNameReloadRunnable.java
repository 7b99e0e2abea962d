/*
 * When run, shows the BlackNameActivity list's no-more-data footer and then ends its refresh
 * indicator.
 */
package com.evberio.worker.worker.setup.activity;

final class BlackNameReloadRunnable implements Runnable {

	BlackNameReloadRunnable(BlackNameActivity host) {
		this.activity = host;
	}

	private final BlackNameActivity activity;

	@Override
	public final void run() {
		activity.listView.showNoMoreData();
		activity.listView.onRefreshComplete();
	}
}
