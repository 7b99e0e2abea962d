/*
 * Handles a click on a custom key span in a chat message by showing the loading dialog and asking
 * chatService for the custom service. ChatStartCallback then opens the chat and dismisses the
 * dialog; matchText is not read.
 */
package com.evberio.worker.worker.chat.activity;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SpannableUtils;

final class ChatCustomKeyListener implements SpannableUtils.OnCustomKeyClickListener {

    final ChatActivity activity;

    ChatCustomKeyListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCustomKeyClick(String matchText) {
        DialogUtils.showLoading(activity);
        activity.chatService.getCustomService(new ChatStartCallback(activity, activity));
    }
}
