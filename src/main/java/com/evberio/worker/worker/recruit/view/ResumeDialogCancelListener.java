/*
 * Cancel-button handler for the resume dialog that dismisses the dialog it was built with, not the
 * one passed to onClick.
 */
package com.evberio.worker.worker.recruit.view;

import com.evberio.common.view.ConfirmDialog;

final class ResumeDialogCancelListener implements ConfirmDialog.ConfirmDialogListener {
    final ResumeIncompleteDialog dialog;

    ResumeDialogCancelListener(ResumeIncompleteDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        this.dialog.dismiss();
    }
}
