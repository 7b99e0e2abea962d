/*
 * Applies a receipt to the chat screen on the UI thread. The activity updates the message's
 * receipt state, and a server delivery receipt also plays the sent-message sound. The message can
 * be null when ChatMessageListener forwards a displayed receipt for chat type 0.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.utils.SoundPlayer;
import com.evberio.communication.R;
import com.evberio.communication.common.app.CommunicationApplication;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.xmpp.packet.Receipt;

final class ReceiptRunnable implements Runnable {
    final ChatMessageListener messageListener;
    private final ChatMessageBean chatMessage;
    private final Receipt receipt;

    ReceiptRunnable(ChatMessageListener chatmessagelistener, ChatMessageBean chatmessagebean, Receipt receipt1) {
        messageListener = chatmessagelistener;
        chatMessage = chatmessagebean;
        receipt = receipt1;
    }

    @Override
    public final void run() {
        try {
            messageListener.chatActivity.updateReceipt(chatMessage, receipt);
            // Only deliveredServer receipts play the sound; other types just update state.
            if (Receipt.ReceiptType.deliveredServer == receipt.getType())
                SoundPlayer.getInstance(CommunicationApplication.getInstance()).play(R.raw.sent_message, 2000);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
