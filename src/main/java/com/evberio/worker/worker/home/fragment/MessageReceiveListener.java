/*
 * Feeds saved chat messages into the message fragment's recent list: each onMessageSaved that
 * carries a recent-session bean calls updateRecentMessage.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.communication.biz.xmpp.XmppMessageRegistry;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.xmpp.packet.Receipt;

final class MessageReceiveListener implements XmppMessageRegistry.XmppMessageListener {
    final MessageFragment fragment;

    MessageReceiveListener(MessageFragment messagefragment) {
        fragment = messagefragment;
    }

    @Override
    public final void onReceipt(int i, long l, ChatMessageBean chatmessagebean, Receipt receipt) {
    }

    @Override
    public final void onMessageSaved(int i, long l, ChatMessageBean chatmessagebean, MessageRecentBean messagerecentbean) {
        // A save with no recent bean leaves the list unchanged.
        if (messagerecentbean != null) {
            MessageFragment.updateRecentMessage(fragment, messagerecentbean);
        }
    }
}
