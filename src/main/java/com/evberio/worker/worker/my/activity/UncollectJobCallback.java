/*
 * Handles the server's answer to an uncollect request. It closes the loading dialog; on success it
 * shows a toast and runs the header refresh so the list is loaded again, and on failure it shows
 * the server's tip.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * Result of uncollecting one job: on success the list is loaded again from page 1.
 */
final class UncollectJobCallback extends ResponseHandler {
	final MyStoreJobActivity activity;

	UncollectJobCallback(MyStoreJobActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr, String responseTip, Object obj) {
		DialogUtils.dismissLoading();
		if (code == 1) {
			ToastUtils.showToast(activity, R.string.uncollect_success);
			// Nothing is removed from jobList here; the uncollected row disappears only when the
			// reloaded page 1 arrives.
			activity.onHeaderRefresh();
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
	}
}
