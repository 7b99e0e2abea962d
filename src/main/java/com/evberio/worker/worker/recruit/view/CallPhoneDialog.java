/*
 * Confirm dialog that shows a phone number and offers to dial it. The number is fixed at
 * construction, with null or empty becoming an empty string. onCreate wires the dial and dismiss
 * handlers, and show sets the message and button text again on every call.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ConfirmDialog;

public final class CallPhoneDialog extends ConfirmDialog {

    private TextView phoneText;
    String phoneNumber;

    public CallPhoneDialog(Context context, String phone) {
        super(context);
        phoneNumber = StringUtils2.isEmpty(phone) ? "" : phone;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside taps cannot close it, so only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        confirmListener = new CallPhoneListener(this);
        cancelListener = new CallDialogDismissListener(this);
    }

    @Override
    public final void show() {
        if (phoneText != null) {
            phoneNumber = String.valueOf(phoneText.getText());
        }
        setMessage("电话:" + phoneNumber);// 内容初始化
        setConfirmText("拨打");
        super.show();
    }
}
