/*
 * Checks the typed group name and sends the rename request. The dialog is left open here and is
 * closed only by GroupRenameCallback.
 */
package com.evberio.worker.worker.friend.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ConfirmDialog2;

/**
 * 修改群组名称确定按钮监听
 */
final class GroupRenameListener implements ConfirmDialog2.ConfirmDialog2Listener {

    final GroupSetActivity activity;

    /**
     * The dialog's text field, read each time confirm is pressed.
     */
    private final EditText input;

    GroupRenameListener(GroupSetActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(ConfirmDialog2 dialog) {
        // 向服务器发送修改群名称请求
        String groupName = input.getText().toString().trim();
        // Early returns keep the dialog open so the user can correct the name.
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showToast(activity, "名称不能为空");
            return;
        }
        // Length is counted in chars after trimming; for example, "  abc  " counts 3, and a
        // 16-char name is rejected.
        if (groupName.length() > 15) {
            ToastUtils.showToast(activity, "群名称须在15个字以内");
            return;
        }
        // The same trimmed name goes into both the request and the callback.
        activity.groupBiz.modifyGroup(activity.chatObjId, groupName, new GroupRenameCallback(this, activity, dialog, groupName));
    }

}
