/*
 * Handles the reply to adding members to an existing group; it reaches the picker through the
 * confirm listener. The loading dialog is always dismissed. Success closes the picker, and failure
 * shows the server hint while the selection stays on screen.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 添加成员回调
 */
final class GroupJoinCallback extends ResponseHandler {

    final GroupConfirmClickListener parent;

    GroupJoinCallback(GroupConfirmClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        DialogUtils.dismissLoading();
        if (result == 1) {
            parent.activity.finish();
        } else {
            ToastUtils.showToast(parent.activity, hint);
        }
    }

}
