/*
 * Handles the error-report button. It logs a tracking event, then shows the error type dialog when
 * the session can auto-login and sends the user to login otherwise.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;

/**
 * 点击纠错的监听器
 */
final class JobDetailReportClickListener implements View.OnClickListener {

	final JobDetailActivity activity;

	JobDetailReportClickListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JobDetailActivity.trackEvent(activity, "纠错按钮");
		if (LoginSession.isAutoLogin(activity)) {
			JobDetailActivity.showErrorDialog(activity);
		} else {
			LoginSession.goToLogin(activity);
		}
	}
}
