/*
 * Response handler for saving the user's hometown. On success it stores the text shown in the
 * hometown field in the login session. Otherwise it shows the server message.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;

final class CompanyHomePageHometownCallback extends ResponseHandler {

    final CompanyHomePageActivity activity;

    CompanyHomePageHometownCallback(CompanyHomePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String status, String msg, Object obj) {
        if (code == 1) {
            // Reads the field at reply time, so it saves whatever text the picker last wrote
            // there.
            LoginSession.saveValue(activity, "hometownName", activity.hometownText.getText());
        } else {
            ToastUtils.showToast(activity, msg);
        }
    }
}
