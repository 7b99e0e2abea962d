/*
 * Right-button handler that ChatActivity.setupView sets for group chats, and only when chatGroup
 * is non-null, so adminId can be read. It opens group settings with the group id, admin id and
 * shown title, using request code 1 so that a returned groupName retitles the chat.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.friend.activity.GroupSetActivity;

final class GroupSetClickListener implements View.OnClickListener {

    final ChatActivity activity;

    GroupSetClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GroupSetActivity.class);
        intent.putExtra("EXTRA_CHATOBJID", activity.chatId);
        intent.putExtra("EXTRA_CREATEID", activity.chatGroup.adminId);
        intent.putExtra("EXTRA_GROUPNAME", activity.chatTitle);
        activity.startActivityForResult(intent, 1);
    }
}
