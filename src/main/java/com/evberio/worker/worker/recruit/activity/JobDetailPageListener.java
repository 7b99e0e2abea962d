package com.evberio.worker.worker.recruit.activity;

import com.evberio.worker.worker.recruit.view.ListDialog;

/**
 * 列表选择监听器
 */
final class JobDetailPageListener implements ListDialog.OnItemPickedListener {

	final JobDetailActivity activity;

	JobDetailPageListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemPicked(int itemIndex) {
		// The picked index is zero-based while error types start at 1, so index 0 reports type 1.
		JobDetailActivity.reportError(activity, itemIndex + 1);
	}
}
