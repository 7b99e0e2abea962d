/*
 * Handles the reply to renaming a group. The loading dialog and the rename dialog are both closed
 * on every outcome.
 */
package com.evberio.worker.worker.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 修改群名称回调
 */
final class GroupRenameCallback extends ResponseHandler {

    /**
     * The name that was sent, kept so the screen shows exactly the text that was submitted.
     */
    private final String name;

    final GroupRenameListener parent;

    /**
     * The rename dialog stays open during the request and is closed only here.
     */
    private final ConfirmDialog2 dialog;

    GroupRenameCallback(GroupRenameListener parent, Context context, ConfirmDialog2 dialog, String name) {
        super(context);
        this.parent = parent;
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        DialogUtils.dismissLoading();
        dialog.dismiss();
        if (result == 1) {
            // On success the new name is stored and shown. It is also returned as the groupName
            // extra with RESULT_OK, so the screen that started this one can read it.
            parent.activity.groupName = name;
            parent.activity.nameView.setText(name);
            ToastUtils.showToast(parent.activity, R.string.group_name_toast);
            Intent intent = new Intent();
            intent.putExtra("groupName", parent.activity.groupName);
            parent.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            // On failure the old name stays. The dialog still closes, so the user has to reopen it
            // to try again.
            ToastUtils.showToast(parent.activity, hint);
        }
    }

}
