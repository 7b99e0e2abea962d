package com.evberio.worker.worker.home.activity;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.commonzp.entity.VersionInfo;

/**
 * Confirm of NoLoginActivity's update prompt (ConfirmDialog2 for a forced update, ConfirmDialog
 * for an optional one): closes it and downloads the new package.
 */
final class ForceUpdateClickListener implements ConfirmDialog2.ConfirmDialog2Listener, ConfirmDialog.ConfirmDialogListener {
    final NoLoginActivity activity;
    private final VersionInfo info;

    ForceUpdateClickListener(NoLoginActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(ConfirmDialog2 dialog) {
        dialog.dismiss();
        NoLoginActivity.showDownloadDialog(activity, info.getUpdatePath());
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        dialog.dismiss();
        NoLoginActivity.showDownloadDialog(activity, info.getUpdatePath());
    }
}
