/*
 * Handles the server reply to a resume update made from the list picker; only replies that
 * ResponseHandler did not treat as an expired session arrive here.
 */
package com.evberio.worker.common.ui;

import android.content.Context;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.ResumeInfo;

final class SaveResumeCallback extends ResponseHandler {
    private final Context context3;
    private final String key;
    private final int mode;
    final ListPickerDialog outer;
    private final String value;

    SaveResumeCallback(ListPickerDialog outer, Context context, String key, String value, int mode, Context toastContext) {
        super(context);
        this.outer = outer;
        this.key = key;
        this.value = value;
        this.mode = mode;
        context3 = toastContext;
    }

    @Override
    public final void onResult(int actionId, String code, String msg, Object result) {
        ResumeInfo resumeinfo = (ResumeInfo) result;
        // actionId 1 counts as success: the listener is told with saved true and position -1, a
        // success toast shows, and each non-empty integrity value is stored through
        // LoginSession.saveValue, which reloads the cached login info. The listener runs before
        // those values are stored.
        if (actionId == 1) {
            outer.listener.onPicked(key, value, true, -1, mode);
            ToastUtils.showToast(context3, (int) R.string.save_success);
            String resumeIntegrity = resumeinfo.resumeIntegrity;
            String infoIntegrity = resumeinfo.infoIntegrity;
            if (!StringUtils2.isEmpty(resumeIntegrity))
                LoginSession.saveValue(context3, "resumeIntegrity", resumeIntegrity);
            if (!StringUtils2.isEmpty(infoIntegrity))
                LoginSession.saveValue(context3, "infoIntegrity", infoIntegrity);
        } else {
            ToastUtils.showToast(context3, msg);
        }
    }
}
