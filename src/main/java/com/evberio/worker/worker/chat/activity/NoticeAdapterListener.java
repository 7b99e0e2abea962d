/*
 * Handles taps in NoticeActivity's message list. Avatar taps open company details only for
 * non-system users whose appId is "2"; all other users are ignored. Message taps delete the
 * message from storage by packetId, under the "friend_msg_" prefix and the activity's chatObjId,
 * then remove it from the adapter.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Intent;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.adapter.ChatMessageAdapter;
import com.evberio.worker.worker.recruit.activity.CompanyDetailsActivity;

final class NoticeAdapterListener implements ChatMessageAdapter.OnChatActionListener {

    final NoticeActivity activity;

    NoticeAdapterListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserHeadClicked(WorkerUserBean user) {
        if (null != user && ChatUserBean.UserType.system.getValue() != user.type) {
            if ("2".equals(user.appId)) {// 公司
                Intent intent = new Intent(activity, CompanyDetailsActivity.class);
                intent.putExtra("companyId", user.userId);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void onMessageClicked(ChatMessageBean data) {
        if (null != data) {
            // If the delete throws, the error is only logged and the message stays in the list.
            try {
                activity.messageDao.deleteByPacketId("friend_msg_", String.valueOf(activity.chatObjId),
                        data.packetId);
                activity.adapter.removeMessage(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
