/*
 * Handles the reply to leaving a group, which is started from the quit confirmation dialog.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.worker.home.activity.MainActivity;

/**
 * 退出群组回调
 */
final class GroupQuitCallback extends ResponseHandler {

    final GroupQuitConfirmListener parent;

    GroupQuitCallback(GroupQuitConfirmListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        // The dialog is dismissed before branching, so the spinner shown by
        // GroupQuitConfirmListener stops on every reply.
        DialogUtils.dismissLoading();
        if (result == 1) {
            // 跳转到主界面
            Intent home = new Intent(parent.activity, MainActivity.class);
            parent.activity.startActivity(home);
            parent.activity.finish();
        } else {
            ToastUtils.showToast(parent.activity, hint);
        }
    }

}
