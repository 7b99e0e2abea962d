/*
 * Confirms leaving a group. It shows a loading dialog, then asks the group service to quit
 * chatObjId, and GroupQuitCallback handles the reply.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.R;

/**
 * 退群确认对话框按钮监听
 */
final class GroupQuitConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    final GroupSetActivity activity;

    GroupQuitConfirmListener(GroupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        DialogUtils.showLoading(activity, R.string.group_quit_ing);
        // Passing this lets the callback reach the settings screen through its activity field.
        activity.groupBiz.quitGroup(activity.chatObjId, new GroupQuitCallback(this, activity));
    }

}
