package com.evberio.worker.common.ui;

import android.content.Context;

import com.evberio.common.view.ConfirmDialog2;
import com.evberio.commonzp.entity.VersionInfo;

final class UpdateConfirmListener implements ConfirmDialog2.OnConfirmListener {
    final UpdateChecker checker;
    private final Context context;
    private final VersionInfo info;

    UpdateConfirmListener(UpdateChecker checker, Context context, VersionInfo info) {
        this.checker = checker;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onConfirm(ConfirmDialog2 confirmDialog) {
        confirmDialog.dismiss();
        UpdateChecker.downloadApk(checker, context, info.getUpdatePath());
    }
}
