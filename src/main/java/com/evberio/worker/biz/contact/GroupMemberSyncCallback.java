/*
 * Bridges GroupApiImpl's ResponseHandler result to the ResponseCallback given to
 * GroupSyncListener: onResult casts the result to GroupMemberInfo and forwards the code, both
 * strings and the object unchanged.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.GroupMemberInfo;

final class GroupMemberSyncCallback extends ResponseHandler {
	final GroupSyncListener outer;
	private final ResponseCallback callback;

	GroupMemberSyncCallback(GroupSyncListener groupsynclistener,
			Context context, ResponseCallback responsecallback) {
		super(context);
		outer = groupsynclistener;
		callback = responsecallback;
	}

	@Override
	public final void onResult(int i, String s, String s1, Object obj) {
		GroupMemberInfo groupmemberinfo = (GroupMemberInfo) obj;
		callback.onResponse(i, s, s1, groupmemberinfo);
	}
}
