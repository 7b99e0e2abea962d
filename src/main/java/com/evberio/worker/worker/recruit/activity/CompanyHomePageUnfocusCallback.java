/*
 * Response handler for unfollowing a company. On success it records the unfollowed state, switches
 * the action-bar button to the follow label and shows a confirmation. It stores a result under the
 * same key as the follow handler, with value 3.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

final class CompanyHomePageUnfocusCallback extends ResponseHandler {

    final CompanyHomePageActivity activity;

    CompanyHomePageUnfocusCallback(CompanyHomePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void onResult(int code, String status, String msg, Object obj) {

        if (1 == code) {
            // attentionState 0 marks the company as not followed; the follow callback sets it to
            // 1.
            activity.attentionState = 0;

            activity.actionBar.setRightText(R.string.focus);
            ToastUtils.showToast(activity, activity.getString(R.string.unattention_success));
            // loadOffset is 3 here and 1 in the focus callback for the same result.
            activity.loadOffset = 3;
            CompanyHomePageActivity.setResultExtra(activity, "CANCEL_ATTENTION", activity.loadOffset);

        } else {
            ToastUtils.showToast(activity, msg);
        }

        // Runs after both branches so the loading dialog closes on success and on failure alike.
        DialogUtils.dismissLoading();

    }
}
