/*
 * Share-button handler: for a logged-in user it requests a share URL for the current job and shows
 * a loading dialog until ShareUrlCallback replies. Otherwise it opens the login page.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.ui.LoginSession;

final class ShareClickListener implements View.OnClickListener {

    final JobDetailActionbarView actionbarView;

    ShareClickListener(JobDetailActionbarView actionbarView){
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onClick(View v) {
        if (LoginSession.isAutoLogin(this.actionbarView.getContext())) {
            // Tapping before setJobInfo does nothing, and no loading dialog is left showing.
            if (this.actionbarView.jobInfo == null) {
                return;
            }
            DialogUtils.showLoading(this.actionbarView.getContext());
            this.actionbarView.jobBiz.shareJob(this.actionbarView.jobInfo.getJobId(), new ShareUrlCallback(this.actionbarView, this.actionbarView.getContext()));
        } else {
            LoginSession.goToLogin(this.actionbarView.getContext());
        }
    }
}
