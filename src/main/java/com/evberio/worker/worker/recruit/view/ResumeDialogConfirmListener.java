/*
 * Confirm-button handler for the resume dialog that dismisses the dialog and then opens
 * MyResumeActivity from the dialog's context.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Intent;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.worker.my.activity.MyResumeActivity;

final class ResumeDialogConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final ResumeIncompleteDialog dialog;

    ResumeDialogConfirmListener(ResumeIncompleteDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        this.dialog.dismiss();
        // The dialog's context still serves after dismiss, because dismiss only removes the
        // window.
        Intent intent = new Intent();
        intent.setClass(this.dialog.getContext(), MyResumeActivity.class);
        this.dialog.getContext().startActivity(intent);
    }

}
