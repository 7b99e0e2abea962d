/*
 * Updates one message in the chat adapter, then puts the list back at the scroll offsets read
 * before the update, so refreshing the row leaves the view where it was.
 */
package com.evberio.communication.communication.activity;

import com.evberio.communication.entity.table.ChatMessageBean;

final class ScrollUpdateRunnable implements Runnable {
    final ScrollListener scrollListener;
    private final ChatMessageBean chatMessage;

    ScrollUpdateRunnable(ScrollListener chatuiactivity1, ChatMessageBean chatmessagebean) {
        scrollListener = chatuiactivity1;
        chatMessage = chatmessagebean;
    }

    @Override
    public final void run() {
        // The activity is reached through ScrollListener.chatActivity and cast to ChatUiActivity
        // for its listView.
        int j = ((ChatUiActivity)scrollListener.chatActivity).listView.getScrollY();
        scrollListener.chatActivity.adapter.updateMessage(chatMessage);
        int k = ((ChatUiActivity)scrollListener.chatActivity).listView.getScrollX();
        ((ChatUiActivity)scrollListener.chatActivity).listView.scrollTo(k, j);
    }
}
