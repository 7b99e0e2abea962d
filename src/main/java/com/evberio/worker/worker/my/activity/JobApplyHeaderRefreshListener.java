package com.evberio.worker.worker.my.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Header refresh always calls access$2700, with no hasMore check.
 */
final class JobApplyHeaderRefreshListener implements PullToRefreshBase.OnHeaderRefreshListener {
	final MyJobApplyActivity activity;

	JobApplyHeaderRefreshListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHeaderRefresh() {
		MyJobApplyActivity.access$2700(activity);
	}
}
