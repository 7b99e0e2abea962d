package com.evberio.worker.worker.setup.activity;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

/**
 * [加载下一页数据]
 */
final class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final BlackNameActivity activity;

	@Override
	public final void onLastItemVisible() {
		// Same paging rule as BlackNameActivity.onFooterRefresh. pageIndex is restored when it passes
		// totalPages, so it never stays above it.
		activity.pageIndex++;
		if (activity.pageIndex > activity.totalPages) {
			ToastUtils.showToast(activity, R.string.no_more);
			activity.pageIndex--;
			activity.handler.post(new NestedReloadRunnable(this));
		} else {
			activity.loadCurrentPage();
		}
	}

	LoadMoreListener(BlackNameActivity activity) {
		this.activity = activity;
	}
}
