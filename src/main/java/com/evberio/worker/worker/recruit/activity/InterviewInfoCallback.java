/*
 * Receives the sign-up details for the interview screen. It dismisses the loading dialog every
 * time, and only a status of 1 with a non-null entity reaches showInterviewInfo. Other outcomes
 * show no message.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.SignUpInfo;

/**
 * 报名详情回调
 */
final class InterviewInfoCallback extends ResponseHandler {

	final InterviewInfoActivity activity;

	InterviewInfoCallback(InterviewInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint, Object entity) {
		SignUpInfo signUpInfo = (SignUpInfo) entity;
		DialogUtils.dismissLoading();
		if(statusCode == 1) {
			if(signUpInfo != null) {
				activity.showInterviewInfo(signUpInfo);
			}
		} 
	}
}
