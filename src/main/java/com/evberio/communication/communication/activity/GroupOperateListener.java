/*
 * Reacts to group operation events for the chat screen. Only a delete action acts: it shows a
 * toast that the group was deleted and closes the activity, and other actions do nothing.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.R;
import com.evberio.communication.biz.xmpp.GroupOperateType;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

final class GroupOperateListener implements Listener {
    final ChatBaseActivity chatActivity;

    GroupOperateListener(ChatBaseActivity chatbaseactivity) {
        chatActivity = chatbaseactivity;
    }

    @Override
    public final void onEvent(String action, JsonPacket response, Object data) {
        GroupOperateType type;
        // valueOf throws IllegalArgumentException for an action that names no GroupOperateType
        // constant, and nothing here catches it.
        type = GroupOperateType.valueOf(action);
        if (GroupOperateType.delete == type) {
            ToastUtils.showToast(chatActivity, R.string.commu_chat_group_deleted);
            chatActivity.finish();
        }
    }
}
