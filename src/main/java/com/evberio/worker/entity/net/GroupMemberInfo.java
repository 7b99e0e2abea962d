/*
 * Holds one group's id, name and admin id, its creation time, a second time value, and its members
 * as GroupMemberBean rows.
 */
package com.evberio.worker.entity.net;

import java.util.List;

import com.evberio.communication.entity.table.GroupMemberBean;

public class GroupMemberInfo {
	private long mucId;
	private String mucName;
	private long adminId;
	private long createTime;
	/**
	 * Only the two time values have setters. The id, name, admin and member list are read-only.
	 */
	private long time;
	private List<GroupMemberBean> groupMember;

	public long getMucId() {
		return mucId;
	}

	public String getMucName() {
		return mucName;
	}

	public long getAdminId() {
		return adminId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<GroupMemberBean> getGroupMember() {
		return groupMember;
	}
}
