/*
 * Runs when the user confirms deletion in the dialog opened from the details menu, and asks the
 * friend service to remove the shown person.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.common.view.ConfirmDialog;

/**
 * 点击确定删除好友
 */
final class FriendDeleteConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    final PeopleActionListener parent;

    FriendDeleteConfirmListener(PeopleActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
        // The reply goes to the activity's shared fallbackCallback, not to a new handler.
        parent.activity.friendRequestService.removeFriend(parent.activity.personInfo.getUserId(), parent.activity.fallbackCallback);
    }

}
