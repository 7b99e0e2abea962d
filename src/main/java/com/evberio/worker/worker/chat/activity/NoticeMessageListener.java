/*
 * Event listener that appends each incoming ChatMessageBean to NoticeActivity's adapter and moves
 * the list selection past the adapter count so that it scrolls to the end. The event type and
 * packet are not read, and other beans are ignored.
 */
package com.evberio.worker.worker.chat.activity;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

final class NoticeMessageListener implements Listener {
    
    final NoticeActivity activity;
    
    NoticeMessageListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(String type, JsonPacket packet, Object bean) {
        if (null != bean && bean instanceof ChatMessageBean) {
            activity.adapter.appendMessage((ChatMessageBean) bean);
            activity.listView.setSelection(activity.adapter.getCount() + 1);
        }
    }
}
