/*
 * Star-button handler that sends a collect request for the current job, or sends the user to login
 * when no session is kept.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.ui.LoginSession;

final class CollectClickListener implements View.OnClickListener {
    final JobDetailActionbarView actionbarView;

    CollectClickListener(JobDetailActionbarView actionbarView){
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onClick(View v) {
        if (LoginSession.isAutoLogin(this.actionbarView.getContext())) {
            // The tap is ignored until setJobInfo has supplied a job, and while an earlier request
            // is still in flight; CollectCallback clears collectPending.
            if (this.actionbarView.jobInfo == null || this.actionbarView.collectPending == true) {
                return;
            }
            this.actionbarView.collectPending = true;
            // Only an uncollected job (0) triggers a request, and there is no uncollect path here.
            if (this.actionbarView.jobInfo.getIsCollected() == 0) {
                DialogUtils.showLoading(this.actionbarView.getContext());
                this.actionbarView.jobBiz.collectJob(this.actionbarView.jobInfo.getJobId(), new CollectCallback(this.actionbarView, this.actionbarView.getContext()));
            }
        } else {
            LoginSession.goToLogin(this.actionbarView.getContext());
        }
    }
}
