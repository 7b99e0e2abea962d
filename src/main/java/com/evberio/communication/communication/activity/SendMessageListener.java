/*
 * Turns the send panel's actions into chat messages. A send tap with text builds a text
 * ChatMessageBean, with msgData from MessageSummary, and hands it to the activity's sendMessage. A
 * recorded voice clip is passed to sendVoice with its url and length.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.communication.view.SendMessageView;
import com.evberio.communication.entity.table.ChatMessageBean;

final class SendMessageListener
    implements SendMessageView.OnSendMessageListener
{

    public final void onSendClick(String content)
    {
        // Input is trimmed before the check, so whitespace-only text counts as empty and shows a
        // fixed warning toast instead of being sent.
        if(StringUtils2.isEmpty(content.trim()))
        {
            ToastUtils.showToast(chatActivity, "\u4E0D\u80FD\u53D1\u9001\u7A7A\u4FE1\u606F");
            return;
        }
        // Only type and msgData are set on the new bean before it is handed to the activity.
        ChatMessageBean chatMessage = new ChatMessageBean();
        chatMessage.type = ChatMessageBean.MessageType.text.getValue();
        chatMessage.msgData = MessageSummary.buildMsgData(chatMessage.type, content);
        chatActivity.sendMessage(chatMessage);
    }

    public final void onPanelAction(String url, int length) {
        // A voice send failure is logged and reported to the user with a toast.
        try {
            chatActivity.sendVoice(url, length);
        } catch (Exception exception) {
            (new String[1])[0] = exception.getMessage();
            DebugLog.e();
            ToastUtils.showToast(chatActivity, "\u8BED\u97F3\u53D1\u9001\u5931\u8D25");
            return;
        }
    }

    private final ChatUiActivity chatActivity;

    SendMessageListener(ChatUiActivity chatuiactivity)
    {
        chatActivity = chatuiactivity;
    }
}
