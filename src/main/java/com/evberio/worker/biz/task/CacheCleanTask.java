/*
 * Trims the local chat cache. run walks every recent-session record; for each one it keeps only
 * the last 200 messages of that session's table, or clears the summary and unread count when the
 * table is empty.
 */
package com.evberio.worker.biz.task;

import android.content.Context;
import android.util.Log;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.MessageRecentStore;

import java.util.List;

/**
 * 定期清理聊天缓存：每个会话只保留最近的 KEEP_MESSAGES 条消息；没有消息的会话清空摘要与未读数
 */
public final class CacheCleanTask implements Runnable {
	private static final String TAG = CacheCleanTask.class.getSimpleName();
	private static final int KEEP_MESSAGES = 200;

	private final ChatMessageStore messageStore = new ChatMessageStore();
	private final MessageRecentStore recentStore = new MessageRecentStore();

	public CacheCleanTask(Context context) {
	}

	@Override
	public void run() {
		List<MessageRecentBean> recents = recentStore.findAll();
		if (recents == null) {
			return;
		}
		for (MessageRecentBean recent : recents) {
			cleanSession(recent);
		}
	}

	/**
	 * 清理一个会话的缓存
	 */
	public void cleanSession(MessageRecentBean recent) {
		if (recent == null) {
			return;
		}
		try {
			// Session type 200 selects the group table prefix and every other type selects the
			// friend prefix; the session id then names the table.
			String tableName = recent.sessionType == 200 ? "group_msg_" : "friend_msg_";
			String tableId = String.valueOf(recent.sessionId);
			long count = messageStore.countMessages(tableName, tableId);
			if (count > KEEP_MESSAGES) {
				// With 250 messages, position 250 - 200 = 50 is looked up and every message before
				// its id is deleted.
				ChatMessageBean first = messageStore.getMessageAt(tableName, tableId, count - KEEP_MESSAGES);
				if (first != null) {
					messageStore.deleteMessagesBefore(tableName, tableId, first.id);
				}
			} else if (count == 0) {
				recent.earlyMsg = "";
				recent.unreadNum = 0;
				recentStore.update(recent);
			}
		} catch (Exception e) {
			Log.i(TAG, "清理会话缓存出现异常", e);
		}
	}
}
