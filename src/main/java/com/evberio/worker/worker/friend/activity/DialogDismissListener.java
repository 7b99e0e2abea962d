/*
 * Closes the group rename dialog without sending any request when its cancel button is pressed, so
 * the group name stays as it was.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.common.view.ConfirmDialog2;

/**
 * 修改群名称取消按钮监听
 */
final class DialogDismissListener implements ConfirmDialog2.ConfirmDialog2Listener {

    final GroupSetActivity activity;

    DialogDismissListener(GroupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ConfirmDialog2 dialog) {
        dialog.dismiss();
    }

}
