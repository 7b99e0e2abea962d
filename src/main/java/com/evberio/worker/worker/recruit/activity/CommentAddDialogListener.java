/*
 * Confirm-dialog listener that closes the comment-add activity when the dialog's confirm callback
 * fires; the dialog argument is not read.
 */
package com.evberio.worker.worker.recruit.activity;

import com.evberio.common.view.ConfirmDialog;

final class CommentAddDialogListener implements ConfirmDialog.ConfirmDialogListener {


    final CommentAddActivity activity;

    CommentAddDialogListener(CommentAddActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(ConfirmDialog dialog) {
        activity.finish();
    }
}
