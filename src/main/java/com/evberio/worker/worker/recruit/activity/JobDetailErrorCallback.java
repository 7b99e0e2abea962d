/*
 * Response handler that only reports back. It shows a non-empty server hint as a toast whatever
 * the status code, and it always dismisses the loading dialog.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 显示返回消息的回调
 */
final class JobDetailErrorCallback extends ResponseHandler {

	final JobDetailActivity activity;

	JobDetailErrorCallback(JobDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint, Object entity) {
		if(!StringUtils2.isEmpty(hint)) {
			ToastUtils.showToast(activity, hint);
		}
		DialogUtils.dismissLoading();
	}
}
