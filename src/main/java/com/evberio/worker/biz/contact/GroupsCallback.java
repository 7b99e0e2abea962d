/*
 * Applies a group list sync. The response time is saved as the new group sync time first. Then
 * each listed group is saved, or, when flagged deleted, removed along with its members.
 * parseResponse returns the decoded GroupsInfo.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.entity.net.GroupsInfo;

import java.lang.reflect.Type;
import java.util.List;

final class GroupsCallback extends AjaxCallback {
	final GroupApiImpl owner;

	GroupsCallback(GroupApiImpl groupApiImpl,
			ResponseCallback responsecallback, Type type) {
		super(responsecallback, type);
		owner = groupApiImpl;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		GroupsInfo groupsinfo = (GroupsInfo) obj;
		long l = groupsinfo.getTime();
		GroupPrefs.setGroupTime(owner.context, l);
		List list = groupsinfo.getGroupList();
		int i = 0;
		int j = list.size();
		GroupDao groupdao = new GroupStore();
		for (; i < j; i++) {
			GroupBean groupbean = (GroupBean) list.get(i);
			if (groupbean.deleted == 1) {
				GroupMemberDao groupmemberdao = new GroupMemberStore();
				long l1 = groupbean.mucId;
				groupmemberdao.deleteByGroupId(l1);
				long l2 = groupbean.mucId;
				groupdao.deleteById(l2);
				long l3 = groupbean.mucId;
				// -1 tells GroupMemberCallback to clear local members before the next member sync
				// of this group.
				GroupPrefs.setGroupMemTime(owner.context, l3, -1L);
			} else {
				groupdao.save(groupbean);
			}
		}

		return groupsinfo;
	}
}
