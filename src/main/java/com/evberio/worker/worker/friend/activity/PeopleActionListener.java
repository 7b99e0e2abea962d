/*
 * Handles taps in the person details popup menu. Each tap first closes the menu, and each action
 * asks for confirmation in a dialog before any request is sent. Entry 0 deletes the friend and
 * entry 1 blacklists them; any other position only closes the menu.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.commonzp.view.PopupMenu;
import com.evberio.worker.R;

/**
 * 列表点击项事件监听
 */
final class PeopleActionListener implements PopupMenu.OnItemClickListener {

    final PeopleDetailsActivity activity;

    PeopleActionListener(PeopleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // popupWindow is set by OptionsClickListener before the menu can be tapped.
        activity.popupWindow.dismiss();
        if (position == 0) {
            // 删除好友
            ConfirmDialog confirm = new ConfirmDialog(activity);
            confirm.setTitle(R.string.zp_delete);
            confirm.setMessage(R.string.friend_delete_tip);
            confirm.setOnConfirmListener(new FriendDeleteConfirmListener(this));
            confirm.show();
        } else if (position == 1) {
            // 拉入黑名单
            ConfirmDialog confirm = new ConfirmDialog(activity);
            confirm.setTitle(R.string.hint);
            confirm.setMessage(R.string.pull_black_content);
            confirm.setOnConfirmListener(new PullBlackConfirmListener(this));
            confirm.show();
        }
    }
}
