/*
 * Click handler that opens a CallPhoneDialog built from the interview activity and the remark
 * string captured when the listener was created.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

import com.evberio.worker.worker.recruit.view.CallPhoneDialog;

/**
 * 操作备注
 */
final class InterviewRemarkClickListener implements View.OnClickListener {

	final InterviewInfoActivity activity;
	private final String remark;

	InterviewRemarkClickListener(InterviewInfoActivity activity, String remark) {
		this.activity = activity;
		this.remark = remark;
	}

	@Override
	public final void onClick(View v) {
		new CallPhoneDialog(activity,remark).show();
	}
}
