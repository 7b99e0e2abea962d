package com.evberio.worker.worker.my.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * The last row coming into view always calls loadMoreApplies, with no hasMore check.
 */
final class JobApplyHeaderRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final MyJobApplyActivity activity;

	JobApplyHeaderRefreshListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		MyJobApplyActivity.loadMoreApplies(activity);
	}
}
