/*
 * Right-button handler that ChatActivity.setupView sets for a one-to-one chat with a friend; it
 * opens group creation and passes the current chatId under EXTRA_USERID.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.friend.activity.GroupCreatActivity;

final class GroupCreateClickListener implements View.OnClickListener {

    final ChatActivity activity;

    GroupCreateClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GroupCreatActivity.class);
        intent.putExtra("EXTRA_USERID", activity.chatId);
        activity.startActivity(intent);
    }
}
