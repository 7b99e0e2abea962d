/*
 * When the last list item becomes visible, this requests the next page without a loading dialog.
 * Once pageIndex passes totalPages, it instead posts the finish task and shows a no-more toast.
 */
package com.evberio.worker.worker.recruit.activity;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

/**
 * 加载更多
 */
final class RegistrationLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final RegistrationActivity activity;

	RegistrationLoadMoreListener(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		// For example, with 3 pages, a pageIndex of 4 means every page was loaded.
		if (activity.pageIndex > activity.totalPages) {
			activity.handler.post(new RegistrationFinishLoadTask(activity));
			ToastUtils.showToast(activity, R.string.no_more);
		} else {
			activity.loadData(false);
		}
	}
}
