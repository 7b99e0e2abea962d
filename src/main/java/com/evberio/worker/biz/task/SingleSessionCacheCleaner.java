/*
 * Deletes a single recent session: first every message in its table, then the recent-session
 * record itself, logging any failure.
 */
package com.evberio.worker.biz.task;

import android.content.Context;
import android.util.Log;

import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.MessageRecentStore;

/**
 * 清除单个会话：删除该会话的全部聊天记录及最近会话记录
 */
public final class SingleSessionCacheCleaner implements Runnable {
	private static final String TAG = SingleSessionCacheCleaner.class.getSimpleName();

	private final MessageRecentBean recent;

	public SingleSessionCacheCleaner(Context context, MessageRecentBean recent) {
		this.recent = recent;
	}

	@Override
	public void run() {
		// A null session does nothing.
		if (recent == null) {
			return;
		}
		try {
			// 100 单聊 friend_msg_<id>，200 群聊 group_msg_<id>
			String tableName = recent.sessionType == 200 ? "group_msg_" : "friend_msg_";
			// Long.MAX_VALUE as the cut-off id removes all messages with a smaller id, in effect
			// the whole table; this is the same call CacheCleanTask uses for trimming.
			new ChatMessageStore().deleteMessagesBefore(tableName, String.valueOf(recent.sessionId), Long.MAX_VALUE);
			new MessageRecentStore().delete(recent);
		} catch (Exception e) {
			Log.i(TAG, "清除会话缓存出现异常", e);
		}
	}
}
