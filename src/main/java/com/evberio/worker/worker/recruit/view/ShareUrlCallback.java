/*
 * Handles the share-URL reply started by ShareClickListener. On success it hands the returned URL
 * to ShareManager through a JobShareCallback and opens the share panel.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.app.JobShareCallback;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

final class ShareUrlCallback extends ResponseHandler {

    final JobDetailActionbarView actionbarView;

    ShareUrlCallback(JobDetailActionbarView actionbarView, Context context){
        super(context);
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onResult(int resultCode, String msg, String errorInfo, Object object) {
        // The payload is cast before resultCode is checked, so it is expected to be a Map holding
        // the URL under shareUrl, or null.
        Map<String, Object> result = (Map<String, Object>) object;
        if (resultCode == 1) {
            // A success with no map opens nothing and shows no error.
            if (result != null) {
                String sharePath = (String) result.get("shareUrl");
                JobShareCallback callback = new JobShareCallback(sharePath, this.actionbarView.getContext());
                this.actionbarView.shareHelper.setCustomizeCallback(callback);
                this.actionbarView.shareHelper.show();
            }
        } else {
            ToastUtils.showToast(this.actionbarView.getContext(), errorInfo);
        }
        // The loading dialog shown by ShareClickListener is dismissed on every path.
        DialogUtils.dismissLoading();
    }
}
