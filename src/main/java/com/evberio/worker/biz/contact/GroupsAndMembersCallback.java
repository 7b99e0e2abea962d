/*
 * Stores a combined groups-and-members sync response. For each group it saves every member under
 * that group's mucId, then the group itself. A failure in one group is caught so the rest are
 * still stored, and the group sync time is written only when none failed. A null response is
 * ignored, and parseResponse always returns null.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.entity.net.GroupDetailInfo;
import com.evberio.worker.entity.net.GroupsAndMembersInfo;

import java.lang.reflect.Type;
import java.util.List;

final class GroupsAndMembersCallback extends AjaxCallback {
	final GroupApiImpl owner;

	GroupsAndMembersCallback(GroupApiImpl groupApiImpl,
			ResponseCallback responsecallback, Type type) {
		super(responsecallback, type);
		owner = groupApiImpl;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		return saveGroups((GroupsAndMembersInfo) obj);
	}

	private Void saveGroups(GroupsAndMembersInfo groupsandmembersinfo)
			throws Exception {
		if (groupsandmembersinfo != null) {
			boolean handlerData = true;
			List localList = groupsandmembersinfo.getGroupList();
			int size = localList.size();
			GroupMemberDao groupMemberDao = new GroupMemberStore();
			GroupDao groupDao = new GroupStore();
			for (int j = 0; j < size; j++) {
				try {
					GroupDetailInfo groupInfo = (GroupDetailInfo) localList
							.get(j);
					List groupMemberList = groupInfo.getGroupMember();
					GroupBean groupBean = groupInfo.getGroupInfo();
					// A group with a null member list throws here, which marks the sync as
					// incomplete without stopping the loop.
					int memberSize = groupMemberList.size();
					for (int i = 0; i < memberSize; i++) {
						((GroupMemberBean) groupMemberList.get(i)).mucId = groupBean.mucId;
						groupMemberDao
								.save((GroupMemberBean) groupMemberList
										.get(i));
					}
					// Members are saved before the group record, so a throw while saving members
					// leaves that group's record unsaved.
					groupDao.save(groupBean);
				} catch (Exception e) {
					handlerData = false;
				}
			}
			// the sync time only advances when every group was stored
			if (handlerData) {
				long time = groupsandmembersinfo.getTime();
				GroupPrefs.setGroupTime(owner.context, time);
			}
			return null;
		}
		return null;
	}
}
