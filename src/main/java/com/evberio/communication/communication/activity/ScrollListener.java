package com.evberio.communication.communication.activity;

import com.evberio.communication.common.media.MediaManager;
import com.evberio.communication.entity.table.ChatMessageBean;

/**
 * Follows the upload of a picture or voice message: sends it when its file is up, otherwise
 * shows it as failed, keeping the list where it is.
 */
final class ScrollListener implements MediaManager.MediaCallback {
    final ChatUiActivity chatActivity;

    ScrollListener(ChatUiActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onMediaReady(ChatMessageBean message) {
        chatActivity.sendMessage(message);
    }

    @Override
    public void onMediaFailed(ChatMessageBean message) {
        try {
            chatActivity.messageDao.updateMessage(chatActivity.ownerId, String.valueOf(chatActivity.chatId), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        chatActivity.listView.post(new ScrollUpdateRunnable(this, message));
    }
}
