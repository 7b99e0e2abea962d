/*
 * Runnable posted by the reload callback that, when run, ends the header refresh on the
 * followed-company list's pull view.
 */
package com.evberio.worker.worker.my.activity;

final class AttentionCompanyDelayedStopTask implements Runnable {
	final AttentionCompanyReloadCallback parent;

	AttentionCompanyDelayedStopTask(AttentionCompanyReloadCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.refreshView.onHeaderRefreshComplete();
	}
}
