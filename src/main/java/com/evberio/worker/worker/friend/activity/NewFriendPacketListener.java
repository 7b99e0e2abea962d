/*
 * Posts a refresh of the new-friend list to the UI thread on every packet event, ignoring the
 * action and payload, because views may only be updated on that thread.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

/**
 * 新好友数据监听
 */
final class NewFriendPacketListener implements Listener {

    final NewFriendActivity activity;

    NewFriendPacketListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(String action, JsonPacket packet, Object obj) {
        activity.runOnUiThread(new NewFriendRefreshTask(this));
    }

}
