/*
 * Response handler for following a company. On success it records the followed state, switches the
 * action-bar button to the unfollow label and shows a confirmation. It stores a result for the
 * calling screen under the same key the unfollow handler uses, with value 1.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

final class CompanyHomePageFocusCallback extends ResponseHandler {

    final CompanyHomePageActivity activity;

    CompanyHomePageFocusCallback(CompanyHomePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String status, String msg, Object obj) {

        if (1 == code) {
            // attentionState 1 marks the company as followed; the unfollow callback sets it back
            // to 0.
            activity.attentionState = 1;

            activity.actionBar.setRightText(R.string.unfocus);
            ToastUtils.showToast(activity, activity.getString(R.string.attention_success));
            // loadOffset is 1 here and 3 in the unfocus callback for the same
            // "CANCEL_ATTENTION" result.
            activity.loadOffset = 1;
            CompanyHomePageActivity.setResultExtra(activity, "CANCEL_ATTENTION", activity.loadOffset);

        } else {
            ToastUtils.showToast(activity, msg);
        }

        // Placed after both branches so the loading dialog closes whether or not the request
        // succeeded.
        DialogUtils.dismissLoading();
    }
}
