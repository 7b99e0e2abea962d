package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;
import com.umeng.analytics.MobclickAgent;

final class SignUpClickListener implements View.OnClickListener{

	final JobDetailBottom bottom;
    SignUpClickListener(JobDetailBottom view) {
		bottom = view;
	}
    
    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(bottom.getContext(), "报名");
        
        if (LoginSession.isAutoLogin(bottom.getContext())) {
            // Only the exact string "100%" counts as a complete resume and opens the interview
            // page. Any other value, including null, gets the incomplete-resume dialog.
            if ("100%".equals(LoginSession.loadInfo(bottom.getContext()).getResumeIntegrity())) {
            	bottom.openInterviewInfo();
            } else {
            	bottom.showResumeDialog();
            }
        } else {
            LoginSession.goToLogin(bottom.getContext());
        }
	}

}
