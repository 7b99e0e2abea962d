/*
 * Bundles one GroupBean with a list of GroupMemberBean entries, both table entities from the
 * communication package. The two are set independently and never checked against each other.
 */
package com.evberio.worker.entity.net;

import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.GroupMemberBean;

import java.util.List;

/**
 * 群详情
 * 
 */
public class GroupDetailInfo {
	private GroupBean groupInfo;
	private List<GroupMemberBean> groupMember;

	public GroupBean getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupBean groupInfo) {
		this.groupInfo = groupInfo;
	}

	public List<GroupMemberBean> getGroupMember() {
		return groupMember;
	}

	public void setGroupMember(List<GroupMemberBean> groupMember) {
		this.groupMember = groupMember;
	}

}
