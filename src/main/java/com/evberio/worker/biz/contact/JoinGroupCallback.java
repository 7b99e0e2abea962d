/*
 * Adds newly invited members to local storage after a join request succeeds, using the
 * comma-separated id string captured at construction rather than the response. Only ids with a
 * stored WorkerUserBean become GroupMemberBean rows. After the loop, the group avatar load is
 * started once, and the callback returns null.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.biz.task.GroupAvatarLoader;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.lang.reflect.Type;

final class JoinGroupCallback extends AjaxCallback {
	private final String usersId;
	private final long groupId;
	
	JoinGroupCallback(GroupApiImpl groupApi, ResponseCallback callback, Type type, String usersId, long groupId) {
		super(callback, type);
		api = groupApi;
		this.usersId = usersId;
		this.groupId = groupId;
	}
	
	final GroupApiImpl api;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		// "3,5" yields ids 3 and 5. A piece that is not a valid long makes Long.parseLong throw,
		// which ends parseResponse before the avatar load.
		String[] str = usersId.split(",");
		WorkerUserDao workerUserDao = new WorkerUserDaoImpl();
		GroupMemberDao groupMemberDao = new GroupMemberStore();
		for (int i = 0; i < str.length; i++) {
			WorkerUserBean workerUser = workerUserDao.findById(Long.parseLong(str[i]));
			// Ids with no local user row are skipped silently.
			if (workerUser != null) {
				GroupMemberBean groupMember = new GroupMemberBean();
				groupMember.nickName = workerUser.nickName;
				groupMember.spellName = workerUser.spellName;
				groupMember.userId = workerUser.userId;
				groupMember.thumbHeadUrl = workerUser.thumbHeadUrl;
				groupMember.mucId = groupId;
				groupMemberDao.save(groupMember);
			}
		}
		// Called once, after all member rows are saved.
		GroupAvatarLoader.loadGroupAvatar(groupId, null);
		return null;
	}
}
