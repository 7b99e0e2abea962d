/*
 * Handles the call button on the job detail bottom bar. It logs an analytics event first, then
 * shows the bottom view's call dialog to a logged-in user and sends anyone else to the login
 * screen.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;
import com.umeng.analytics.MobclickAgent;

final class DialClickListener implements View.OnClickListener {
	final JobDetailBottom bottom;
    DialClickListener(JobDetailBottom view) {
		bottom = view;
	}
	@Override
	public final void onClick(View v) {
        MobclickAgent.onEvent(bottom.getContext(), "拨打电话");
        if (LoginSession.isAutoLogin(bottom.getContext())) {
            bottom.showCallDialog();
        } else {
            LoginSession.goToLogin(bottom.getContext());
        }
    }
}
