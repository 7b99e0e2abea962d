/*
 * Implements GroupInfoLoader by asking a new GroupApiImpl for the group's info with time -1 and
 * routing the GroupMemberInfo result to the caller's callback.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.xmpp.GroupInfoLoader;

public final class GroupSyncListener implements GroupInfoLoader {

	@Override
	public final void loadGroupInfo(Context context, long groupId, ResponseCallback<Object> callback) {
		GroupApiImpl syncer = new GroupApiImpl(context);
		GroupMemberSyncCallback memberHandler = new GroupMemberSyncCallback(
				this, context, callback);
		syncer.getGroupInfo(groupId, -1L, memberHandler);
	}
}
