/*
 * Resends a failed message once the user confirms the dialog. Picture and voice messages go back
 * through the activity's media manager with the current chat type, chat id and callback. Any other
 * message type is passed to the activity's sendMessage, and exceptions are printed.
 */
package com.evberio.communication.communication.activity;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.common.view.ConfirmDialog;

final class ResendConfirmListener
    implements ConfirmDialog.ConfirmDialogListener
{

    public final void onClick(ConfirmDialog confirmdialog)
    {
        try {
            // The bean keeps its type as the enum's numeric value, so it is compared with
            // getValue(); the media manager's extra arguments are passed as null.
            if(ChatMessageBean.MessageType.picture.getValue() == chatMessage.type) {
                itemListener.chatActivity.mediaManager.resendPicture(itemListener.chatActivity.context, null, itemListener.chatActivity.chatType, String.valueOf(itemListener.chatActivity.chatId), chatMessage, itemListener.chatActivity.callback);
            } else if(ChatMessageBean.MessageType.voice.getValue() == chatMessage.type)
                itemListener.chatActivity.mediaManager.resendVoice(itemListener.chatActivity.context, null, null, itemListener.chatActivity.chatType, String.valueOf(itemListener.chatActivity.chatId), chatMessage, itemListener.chatActivity.callback);
            else
                itemListener.chatActivity.sendMessage(chatMessage);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final MessageItemClickListener itemListener;
    private final ChatMessageBean chatMessage;

    ResendConfirmListener(MessageItemClickListener messageitemclicklistener, ChatMessageBean chatmessagebean)
    {
        itemListener = messageitemclicklistener;
        chatMessage = chatmessagebean;
    }
}
