/*
 * Cancel-button handler for the call dialog that only dismisses the dialog it was built with and
 * ignores the dialog passed to onClick.
 */
package com.evberio.worker.worker.recruit.view;

import com.evberio.common.view.ConfirmDialog;

final class CallDialogDismissListener implements ConfirmDialog.ConfirmDialogListener {
    final CallPhoneDialog dialog;

    CallDialogDismissListener(CallPhoneDialog callPhoneDialog){
        dialog = callPhoneDialog;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        this.dialog.dismiss();
    }
}
