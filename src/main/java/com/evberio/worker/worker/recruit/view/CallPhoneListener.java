/*
 * Dial handler for the call dialog that dismisses the dialog first and then starts a direct
 * ACTION_CALL intent for the stored number.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Intent;
import android.net.Uri;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ConfirmDialog;

final class CallPhoneListener implements ConfirmDialog.ConfirmDialogListener {
    final CallPhoneDialog dialog;

    CallPhoneListener(CallPhoneDialog callPhoneDialog){
        dialog = callPhoneDialog;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        this.dialog.dismiss();

        try {
            // An empty number skips the call silently. Any exception from building or launching
            // the intent, such as a missing call permission or no handling activity, shows a toast
            // instead of crashing.
            if (!StringUtils2.isEmpty(this.dialog.phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.dialog.phoneNumber));
                this.dialog.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showToast(this.dialog.getContext(), "无法拨打电话");
            e.printStackTrace();
        }
    }
}
