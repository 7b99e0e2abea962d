/*
 * Handles the sign-up lookup for the interview screen. The loading dialog is dismissed first. A
 * status of 1 with a non-null entity renders the job part through showJobInfo, and any other
 * status shows the server hint as a toast. A status of 1 with a null entity does nothing more.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.SignUpInfo;

/**
 * 获取报名对象回调
 */
final class InterviewSignUpCallback extends ResponseHandler {

	final InterviewInfoActivity activity;

	InterviewSignUpCallback(InterviewInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint, Object model) {
		SignUpInfo signUpInfo = (SignUpInfo) model;
		DialogUtils.dismissLoading();
		if(statusCode == 1) {
			if(signUpInfo != null){
				InterviewInfoActivity.showJobInfo(activity,signUpInfo);
			}
		} else {
			ToastUtils.showToast(activity, hint);
		}
	}
}
