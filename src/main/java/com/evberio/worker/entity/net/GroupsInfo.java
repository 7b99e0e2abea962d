/*
 * Same shape as GroupsAndMembersInfo but lists GroupBean entries: a settable long time and a list
 * with a getter only.
 */
package com.evberio.worker.entity.net;

import java.util.List;

import com.evberio.communication.entity.table.GroupBean;

public class GroupsInfo {
	private long time;
	private List<GroupBean> groupList;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<GroupBean> getGroupList() {
		return groupList;
	}
}
