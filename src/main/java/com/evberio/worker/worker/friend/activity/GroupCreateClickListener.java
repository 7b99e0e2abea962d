/*
 * Opens the member picker from the group list to start a new group, after recording a tracking
 * event through GroupCreatActivity.trackEvent.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.view.View;

/**
 * 创建群点击事件监听
 */
final class GroupCreateClickListener implements View.OnClickListener {

    final GroupAvtivity activity;

    GroupCreateClickListener(GroupAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        GroupCreatActivity.trackEvent(activity, "群创建");
        Intent createGroup = new Intent(activity, GroupCreatActivity.class);
        // No extras are passed, so the picker starts without EXTRA_USERID.
        activity.startActivity(createGroup);
    }

}
