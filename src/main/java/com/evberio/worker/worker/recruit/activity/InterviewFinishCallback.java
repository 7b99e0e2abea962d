/*
 * Ends the interview screen once a request completes. It dismisses the loading dialog and sets
 * result code 1 only when the status is 1. The activity finishes whatever the status.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 处理完成后关闭界面的回调
 */
final class InterviewFinishCallback extends ResponseHandler {

	final InterviewInfoActivity activity;
	
	InterviewFinishCallback(InterviewInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint, Object entity) {
		DialogUtils.dismissLoading();
		if(1 == statusCode) {
			activity.setResult(1);
		} 
		activity.finish();
	}
}
