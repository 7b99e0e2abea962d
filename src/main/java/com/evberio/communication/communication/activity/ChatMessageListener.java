/*
 * Forwards XMPP message events to the open chat screen. It acts only on events whose chat type and
 * peer id match the activity's current chat. A saved message is handed to the activity to refresh
 * its list, and a receipt is passed to the UI thread through a ReceiptRunnable.
 */
package com.evberio.communication.communication.activity;

import com.evberio.communication.biz.xmpp.XmppMessageRegistry.XmppMessageListener;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.xmpp.packet.Receipt;

final class ChatMessageListener implements XmppMessageListener {
    final ChatBaseActivity chatActivity;

    ChatMessageListener(ChatBaseActivity chatbaseactivity) {
        chatActivity = chatbaseactivity;
    }

    @Override
    public final void onMessageSaved(int chatType, long to, ChatMessageBean chatMessage, MessageRecentBean oldMessage) {
        if (chatActivity.chatType == chatType && to == chatActivity.chatId)
            chatActivity.refreshMessage(chatMessage);
    }

    @Override
    public final void onReceipt(int chatType, long to, ChatMessageBean chatMessage, Receipt receipt) {
        try {
            if (chatActivity.chatType != chatType || to != chatActivity.chatId)
                return;
            // && binds tighter than ||, so a non-null message alone is enough. With no message,
            // the receipt is forwarded only when the chat type is 0 and the receipt is of the
            // displayed type.
            if (chatMessage != null || chatActivity.chatType == 0 && Receipt.ReceiptType.displayed.equals(receipt.getType()))
                chatActivity.runOnUiThread(new ReceiptRunnable(this, chatMessage, receipt));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
