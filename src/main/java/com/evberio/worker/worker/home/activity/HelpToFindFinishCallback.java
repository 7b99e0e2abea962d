/*
 * Handles a server reply for HelpToFindActivity. It dismisses loading and shows the server message
 * in a toast every time, and finishes the activity only when the code is 1.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class HelpToFindFinishCallback extends ResponseHandler {

    final HelpToFindActivity activity;

    HelpToFindFinishCallback(HelpToFindActivity helptofindactivity, Context context) {
        super(context);
        activity = helptofindactivity;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {

        DialogUtils.dismissLoading();
        ToastUtils.showToast(activity, s1);

        // Any other code leaves the activity open.
        if (i == 1) {
            activity.finish();
        }
    }
}
