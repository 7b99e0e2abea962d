/*
 * Pairs a list of GroupDetailInfo with a settable long time. The list has a getter only.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class GroupsAndMembersInfo {
	private long time;
	private List<GroupDetailInfo> groupList;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<GroupDetailInfo> getGroupList() {
		return groupList;
	}
}
