/*
 * Shared by both update dialogs so that either confirm button leads to the same download, using
 * the update path from the VersionInfo captured at construction.
 */
package com.evberio.worker.common.ui;

import android.content.Context;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.commonzp.entity.VersionInfo;

/**
 * Confirm of the update dialog (ConfirmDialog2 for forced updates, ConfirmDialog for optional ones):
 * closes it and downloads the new package.
 */
final class UpdateConfirmListener implements ConfirmDialog2.ConfirmDialog2Listener, ConfirmDialog.ConfirmDialogListener {
    final UpdateChecker checker;
    private final Context context;
    private final VersionInfo info;

    UpdateConfirmListener(UpdateChecker checker, Context context, VersionInfo info) {
        this.checker = checker;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onClick(ConfirmDialog2 confirmDialog) {
        // The confirm dialog is closed before downloadApk opens its own progress dialog in its
        // place.
        confirmDialog.dismiss();
        UpdateChecker.downloadApk(checker, context, info.getUpdatePath());
    }

    @Override
    public final void onClick(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        UpdateChecker.downloadApk(checker, context, info.getUpdatePath());
    }
}
