package com.evberio.worker.worker.my.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Pull-down calls refreshApplies on the activity. Pull-up has no action here.
 */
final class JobApplyListListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyJobApplyActivity activity;

	JobApplyListListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUpToRefresh() {}

	@Override
	public final void onPullDownToRefresh() {
		MyJobApplyActivity.refreshApplies(activity);
	}
}
