/*
 * Handles the server reply to a user info update made from the list picker, following the same
 * success and failure paths as SaveResumeCallback, with the result read as LoginInfo.
 */
package com.evberio.worker.common.ui;

import android.content.Context;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.LoginInfo;

final class SaveValueCallback extends ResponseHandler {
    final ListPickerDialog outer;
    private final Context context2;
    private final String key;
    private final int mode;
    private final String value;

    SaveValueCallback(ListPickerDialog outer, Context context, String key, Context toastContext, String value, int mode) {
        super(context);
        this.outer = outer;
        this.key = key;
        context2 = toastContext;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void onResult(int actionId, String code, String msg, Object result) {
        LoginInfo logininfo = (LoginInfo) result;
        if (actionId == 1) {
            // For "hometown" the picker's whole selected text is saved as hometownName;
            // substring(0, length) leaves it unchanged, so a mode 1 pick of "Beijing" stores
            // "Beijing " with its trailing space.
            if (key.equals("hometown")) {
                LoginSession.saveValue(context2, "hometownName", outer.selected.toString().substring(0, outer.selected.toString().length()));
            }
            // Position -1 marks a saved result, unlike the direct path, which passes the tapped
            // position.
            outer.listener.onPicked(key, value, true, -1, mode);
            ToastUtils.showToast(context2, (int) R.string.save_success);
            String resumeIntegrity = logininfo.getResumeIntegrity();
            String infoIntegrity = logininfo.getInfoIntegrity();
            if (!StringUtils2.isEmpty(resumeIntegrity))
                LoginSession.saveValue(context2, "resumeIntegrity", resumeIntegrity);
            if (!StringUtils2.isEmpty(infoIntegrity))
                LoginSession.saveValue(context2, "infoIntegrity", infoIntegrity);
        } else {
            // Any other actionId shows the server's message as it is.
            ToastUtils.showToast(context2, msg);
        }
    }
}
