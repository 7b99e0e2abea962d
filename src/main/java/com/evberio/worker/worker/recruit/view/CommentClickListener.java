/*
 * Handles the comment button on the job detail bottom bar. It logs an analytics event through
 * MobclickAgent, then opens the bottom view's comment page if LoginSession reports auto-login, and
 * otherwise sends the user to login.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;
import com.umeng.analytics.MobclickAgent;

final class CommentClickListener implements View.OnClickListener {
	final JobDetailBottom bottom;
    CommentClickListener(JobDetailBottom view) {
		bottom = view;
	}
	@Override
	public final void onClick(View v) {
        MobclickAgent.onEvent(bottom.getContext(), "工作详情页点评");

        if (LoginSession.isAutoLogin(bottom.getContext())) {
            bottom.openCommentPage();
        } else {
            LoginSession.goToLogin(bottom.getContext());
        }
    }
}
