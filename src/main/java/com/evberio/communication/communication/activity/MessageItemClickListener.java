/*
 * Handles actions on single rows of the chat list. Tapping a failed message's status opens a
 * confirm dialog, and its ResendConfirmListener does the resend. Deleting a message removes it
 * from stored history first and then from the adapter. Playing a voice message marks it read in
 * storage and on screen while keeping the list's scroll position. Null messages are ignored, and
 * exceptions are only printed.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.utils.DialogUtils;
import com.evberio.communication.R;
import com.evberio.communication.communication.adapter.ChatMsgAdapter;
import com.evberio.communication.communication.view.MessageView;
import com.evberio.communication.entity.table.ChatMessageBean;

final class MessageItemClickListener
    implements ChatMsgAdapter.OnItemViewClickListener
{

    @Override
    public final void onClickFialMessageStatus(ChatMessageBean chatMessage)
    {
        if(chatMessage != null)
        {
            String title = chatActivity.getResources().getString(R.string.commu_chat_msg_resend_title);
            String content = chatActivity.getResources().getString(R.string.commu_chat_msg_resend_msg);
            DialogUtils.showMessage(chatActivity, title, content, new ResendConfirmListener(this, chatMessage));
        }
    }

    @Override
    public final void onDeleteMessageView(ChatMessageBean chatMessage, MessageView<?, ?> messageview)
    {
        // The stored row is deleted before the adapter entry, so if the database call throws, the
        // message also stays on screen.
        if(chatMessage != null)
            try
            {
                chatActivity.messageDao.deleteByPacketId(chatActivity.ownerId, String.valueOf(chatActivity.chatId), chatMessage.packetId);
                chatActivity.adapter.delete(chatMessage);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    @Override
    public final void onVoiceMsgRead(ChatMessageBean chatMessage)
    {
        try {
            if(chatMessage != null) {
                // Voice messages sent by the current user are never marked read; the numeric from
                // is compared as a string to userId.
                if(String.valueOf(chatMessage.from).equals(chatActivity.userId))
                	return;
                chatMessage.isRead = 1;
                chatActivity.messageDao.updateMessage(chatActivity.ownerId, String.valueOf(chatActivity.chatId), chatMessage);
                // The scroll offsets are read around the adapter update and restored afterwards,
                // so redrawing the changed row does not move the list.
                int j = ((ChatUiActivity)chatActivity).listView.getScrollY();
                chatActivity.adapter.updateMessage(chatMessage);
                int k = ((ChatUiActivity)chatActivity).listView.getScrollX();
                ((ChatUiActivity)chatActivity).listView.scrollTo(k, j);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    MessageItemClickListener(ChatUiActivity chatuiactivity)
    {
        chatActivity = chatuiactivity;
    }

    final ChatUiActivity chatActivity;
}
