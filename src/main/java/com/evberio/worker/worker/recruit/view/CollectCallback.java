/*
 * Handles the server reply to the collect request started by CollectClickListener and updates the
 * action bar's shared state.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class CollectCallback extends ResponseHandler {

    final JobDetailActionbarView actionbarView;

    CollectCallback(JobDetailActionbarView actionbarView, Context context){
        super(context);
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onResult(int resultCode, String msg, String errorInfo, Object object) {
        // A resultCode of 1 means success, so the job model and the star icon both switch to
        // collected; otherwise the server's errorInfo is toasted.
        if (resultCode == 1) {
            this.actionbarView.jobInfo.setIsCollected(1);
            this.actionbarView.setCollectedIcon(1);
            ToastUtils.showToast(this.actionbarView.getContext(), "收藏成功");
        } else {
            ToastUtils.showToast(this.actionbarView.getContext(), errorInfo);
        }
        // The flag and the loading dialog are cleared on both paths, so after a failure the job is
        // still uncollected and the user can tap again.
        this.actionbarView.collectPending = false;
        DialogUtils.dismissLoading();
    }
}
