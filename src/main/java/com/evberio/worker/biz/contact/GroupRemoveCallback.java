/*
 * After the server confirms a member removal, parseResponse deletes each id in memberIds from the
 * local member table of groupId, one call per id, then reloads the group avatar and returns null.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.worker.biz.task.GroupAvatarLoader;
import com.evberio.worker.dao.GroupMemberStore;

import java.lang.reflect.Type;

final class GroupRemoveCallback extends AjaxCallback {
	final GroupApiImpl group;
	private final long groupId;
	private final String memberIds;

	GroupRemoveCallback(GroupApiImpl groupApiImpl,
			ResponseCallback responsecallback, Type type, String s, long l) {
		super(responsecallback, type);
		group = groupApiImpl;
		memberIds = s;
		groupId = l;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		// memberIds is a comma-separated id list; for "12,34", as[0] is "12". A non-numeric
		// entry in the list makes parseLong throw out of processResult.
		String as[] = memberIds.split(",");
		GroupMemberDao groupmemberdao = new GroupMemberStore();
		for (String id : as) {
			// Entries are parsed as they stand, so one with surrounding spaces such as " 12" also
			// throws.
			Long long1 = Long.valueOf(Long.parseLong("" + id));
			groupmemberdao.deleteMembers(groupId, long1);
		}
		GroupAvatarLoader.loadGroupAvatar(groupId, null);
		return null;
	}
}
