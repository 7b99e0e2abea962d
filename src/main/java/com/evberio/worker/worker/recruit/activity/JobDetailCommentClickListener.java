/*
 * Handles the comment prompt click. It logs a tracking event, then opens the comment page when the
 * session can auto-login and sends the user to login otherwise.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;

/**
 * 点击快去点评的监听器
 */
final class JobDetailCommentClickListener implements View.OnClickListener {

	final JobDetailActivity activity;

	JobDetailCommentClickListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		JobDetailActivity.trackEvent(activity, "快去点评");
		if (LoginSession.isAutoLogin(activity)) {
			activity.bottomView.openCommentPage();
		} else {
			LoginSession.goToLogin(activity);
		}
	}
}
