package com.evberio.worker.worker.friend.activity;

import com.evberio.common.view.ConfirmDialog;

/**
 * 拉入黑名单确认监听
 */
final class PullBlackConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    final PeopleActionListener parent;

    PullBlackConfirmListener(PeopleActionListener parent) {
        this.parent = parent;
    }

    /**
     * Once confirmed, the user id is sent as text with the flag 1, and the reply goes to the
     * activity's shared requestCallback.
     */
    @Override
    public final void onClick(ConfirmDialog dialog) {
        // 拉入黑名单
        parent.activity.friendRequestService.excludeMessageUsers(parent.activity.personInfo.getUserId() + "", 1, parent.activity.requestCallback);
    }

}
