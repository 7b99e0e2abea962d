/*
 * Handles a successful friend-user response. It marks the decoded WorkerUserBean as a friend and
 * upserts it into the owner's workerUserStore by userId. It then replaces the bean in the
 * application's in-memory map and list, and returns that same bean. A null response is passed
 * through unchanged.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.lang.reflect.Type;

final class FriendUserCallback extends AjaxCallback {
	FriendUserCallback(FriendApiClient client, ResponseCallback callback, Type type) {
		super(callback, type);
		owner = client;
	}
	
	final FriendApiClient owner;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		WorkerUserBean workerUser = (WorkerUserBean) response;
		if (workerUser != null) {
			workerUser.type = ChatUserBean.UserType.friend.getValue();
			WorkerUserBean dbWorkerUser = (WorkerUserBean) owner.workerUserStore.findById(workerUser.userId);
			if (dbWorkerUser == null) {
				owner.workerUserStore.save(workerUser);
			} else {
				// The stored row's id is copied onto the bean before save, so the save call
				// carries the existing row's id.
				workerUser.id = dbWorkerUser.id;
				owner.workerUserStore.save(workerUser);
			}
			ZpApplication application = (ZpApplication) ZpApplication.getInstance();
			// put returns the bean previously mapped to this userId. Removing that bean from the
			// list before the add keeps one list entry per userId: a second response for user 7
			// drops the first bean and appends the new one.
			WorkerUserBean previousUser = application.getWorkerUsers().put(workerUser.userId, workerUser);
			if (previousUser != null) {
				application.getWorkerUserList().remove(previousUser);
			}
			application.getWorkerUserList().add(workerUser);
		}
		return workerUser;
	}
}
