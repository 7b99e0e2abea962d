/*
 * Clears all chat data: run deletes each recent session through SingleSessionCacheCleaner, clears
 * AQuery's bitmap memory cache, then shows a toast on the UI thread.
 */
package com.evberio.worker.biz.task;

import android.app.Activity;
import android.widget.Toast;

import com.androidquery.callback.BitmapAjaxCallback;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.dao.MessageRecentStore;

import java.util.List;

/**
 * 设置中的“清除缓存”：删除所有会话的聊天记录与最近会话，并清空图片内存缓存
 */
public final class SessionCacheCleaner implements Runnable {
	private final Activity activity;

	public SessionCacheCleaner(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<MessageRecentBean> recents = new MessageRecentStore().findAllRecent();
		if (recents != null) {
			for (MessageRecentBean recent : recents) {
				// Each session is cleaned inline, one after another, on whatever thread runs this
				// task.
				new SingleSessionCacheCleaner(activity, recent).run();
			}
		}
		BitmapAjaxCallback.clearCache();
		// The toast has to be shown on the UI thread, so it is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, "清除缓存成功", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
