/*
 * Demotes a user to stranger after the request succeeds, using the userId given at construction
 * and ignoring the response. If the user is stored, it is saved with the stranger type and dropped
 * from the application's in-memory map and list. Its recent session with type 100, if any, is then
 * cleaned on a new thread. An unknown user leaves everything unchanged, and null is always
 * returned.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.biz.task.SingleSessionCacheCleaner;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.lang.reflect.Type;

final class StrangerCallback extends AjaxCallback {
	private final long userId;
	
	StrangerCallback(FriendApiClient client, ResponseCallback callback, Type type, long userId) {
		super(callback, type);
		owner = client;
		this.userId = userId;
	}
	
	final FriendApiClient owner;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		WorkerUserBean workerUser = (WorkerUserBean) owner.workerUserStore.findById(userId);
		if (workerUser != null) {
			workerUser.type = ChatUserBean.UserType.stranger.getValue();
			owner.workerUserStore.save(workerUser);
			
			ZpApplication application = (ZpApplication) ZpApplication.getInstance();
			// The list removal looks up the bean through the map, so it must run before the map
			// entry is removed; in the reverse order it would look up a missing key.
			application.getWorkerUserList().remove(application.getWorkerUsers().get(Long.valueOf(workerUser.userId)));
			application.getWorkerUsers().remove(Long.valueOf(workerUser.userId));
			
			MessageRecentStore store = new MessageRecentStore();
			MessageRecentBean session = store.findByIdAndType(workerUser.userId, 100);
			if (session != null) {
				SingleSessionCacheCleaner clearner = new SingleSessionCacheCleaner(owner.context, session);
				// The cleaner runs on its own thread, so parseResponse returns without waiting for
				// it.
				new Thread(clearner).start();
			}
		}
		return null;
	}
}
