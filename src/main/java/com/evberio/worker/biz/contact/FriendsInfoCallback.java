/*
 * Stores a friend list from the server. Each returned WorkerUserBean is first placed in the
 * application's in-memory map and list, then marked as a friend, given a read flag and an update
 * time, and upserted into workerUserStore. The response's sync time is saved to preferences only
 * when every entry was processed without an exception. The callback returns the number of friends
 * in the response.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils2.PreferenceStore;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.FriendsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.lang.reflect.Type;

final class FriendsInfoCallback extends AjaxCallback {
	/**
	 * A value above 0 saves each friend with read = 0; a value of 0 or below saves it with read =
	 * 1.
	 */
	private final long onlyNew;
	
	FriendsInfoCallback(FriendApiClient client, ResponseCallback callback, Type type, long onlyNew) {
		super(callback, type);
		owner = client;
		this.onlyNew = onlyNew;
	}
	
	final FriendApiClient owner;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		FriendsInfo info = (FriendsInfo) response;
		return saveFriends(info);
	}
	
	private Integer saveFriends(final FriendsInfo info) throws Exception {
		// A null or empty friend list skips all storage and preference updates and returns 0.
		if (info.getFriends() != null && info.getFriends().size() > 0) {
			boolean noError = true;
			for (WorkerUserBean workerUser : info.getFriends()) {
				try {
					ZpApplication application = (ZpApplication) ZpApplication.getInstance();
					// The map and list hold this same bean object, so the type, read and time
					// fields set below are visible through them as well.
					WorkerUserBean previousUser = application.getWorkerUsers().put(workerUser.userId, workerUser);
					if (previousUser != null) {
						application.getWorkerUserList().remove(previousUser);
					}
					application.getWorkerUserList().add(workerUser);
					
					workerUser.type = ChatUserBean.UserType.friend.getValue();
					if (onlyNew > 0) {//标记为未读
						workerUser.read = 0;
					} else {
						workerUser.read = 1;
					}
					workerUser.updateTime = System.currentTimeMillis();
					
					WorkerUserBean workerUserDb = (WorkerUserBean) owner.workerUserStore.findById(workerUser.userId);
					workerUser.appId = AppConfig.APP_ID;
					if (workerUserDb == null) {
						owner.workerUserStore.save(workerUser);
					} else {
						workerUser.id = workerUserDb.id;
						// The deleted flag downgrades the entry to a stranger only in this branch,
						// where a stored row already exists.
						if (workerUser.deleted == 1) {
							workerUser.type = ChatUserBean.UserType.stranger.getValue();
						}
						owner.workerUserStore.save(workerUser);
					}
				} catch (Exception e) {
					noError = false;
				}
			}
			if (true == noError) {
				Context context = owner.context;
				long time = info.getTime();
				// The key is built from the current user, so each account keeps its own friend
				// sync time; a current user of 42 gives "42_friendTime".
				String key = ZpApplication.getInstance().getCurrentUser() + "_friendTime";
				PreferenceStore.open("GROUP_PREF_INFOS").putLong(context, key, time);
			}
			// The count includes entries whose save failed.
			return info.getFriends().size();
		}
		return 0;
	}
}
