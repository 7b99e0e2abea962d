/*
 * Opens the group chat for the tapped row of the group list, using the group at that adapter
 * position.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.communication.entity.table.GroupBean;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.worker.chat.activity.ChatActivity;

/**
 * 群列表项点击事件监听
 */
final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final GroupAvtivity activity;

    GroupItemClickListener(GroupAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupBean group = activity.adapter.getBean(position);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
        intent.putExtra("EXTRA_CHATTYPE", 1);
        // The group's mucId is sent as a string chat object id with chat type 1, the same form
        // GroupCreateCallback uses after a group is created.
        intent.putExtra("EXTRA_CHATOBJID", String.valueOf(group.mucId));
        activity.startActivity(intent);
    }

}
