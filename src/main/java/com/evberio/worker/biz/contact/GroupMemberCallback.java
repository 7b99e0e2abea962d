/*
 * Applies a group member sync response to local storage. parseResponse first checks the group's
 * stored member time: -1 means no usable local state, so all local members of the group are
 * deleted before the response is applied. It stores the new time, then removes each returned
 * member flagged deleted and saves the others under the response's mucId. It rebuilds the group
 * header from the response and saves it, reloads the avatar and returns the decoded
 * GroupMemberInfo.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.biz.task.GroupAvatarLoader;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.GroupMemberInfo;

import java.lang.reflect.Type;
import java.util.List;

final class GroupMemberCallback extends AjaxCallback {
	final GroupApiImpl owner;
	private final long groupId;

	GroupMemberCallback(GroupApiImpl groupApiImpl,
			ResponseCallback responsecallback, Type type, long l) {
		super(responsecallback, type);
		owner = groupApiImpl;
		groupId = l;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		GroupMemberInfo groupmemberinfo = (GroupMemberInfo) obj;
		GroupMemberDao groupmemberdao = new GroupMemberStore();
		WorkerUserDao workeruserdao = new WorkerUserDaoImpl();
		long l = GroupPrefs.getGroupMemTime(owner.context, groupId);
		// -1 is the marker written by GroupsCallback and GroupOperateHandler when a group is
		// dropped, so a later sync rebuilds the member list from scratch.
		if (l == -1L) {
			groupmemberdao.deleteByGroupId(groupId);
		}
		long l1 = groupmemberinfo.getTime();
		GroupPrefs.setGroupMemTime(owner.context, groupId, l1);
		List list = groupmemberinfo.getGroupMember();
		for (int i = 0; i < list.size(); i++) {
			GroupMemberBean groupmemberbean = (GroupMemberBean) list.get(i);
			// deleted == 1 marks a removal; any other value is treated as a live member.
			if (groupmemberbean.deleted == 1) {
				groupmemberdao.deleteMembers(groupId,
						Long.valueOf(groupmemberbean.userId));
			} else {
				long l2 = groupmemberinfo.getMucId();
				groupmemberbean.mucId = l2;
				groupmemberdao.save((GroupMemberBean) list
						.get(i));
			}
		}
		GroupDao groupdao = new GroupStore();
		// A fresh GroupBean carries only mucId, adminId, createTime and mucName, so other fields
		// of the saved group stay at their defaults.
		GroupBean groupbean = new GroupBean();
		long l3 = groupmemberinfo.getMucId();
		groupbean.mucId = l3;
		long l4 = groupmemberinfo.getAdminId();
		groupbean.adminId = l4;
		long l5 = groupmemberinfo.getCreateTime();
		groupbean.createTime = l5;
		String s = groupmemberinfo.getMucName();
		groupbean.mucName = s;
		groupdao.save(groupbean);
		GroupAvatarLoader.loadGroupAvatar(groupId, null);
		Object obj1 = groupmemberinfo;
		return obj1;
	}
}
