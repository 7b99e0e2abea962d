/*
 * Pairs a list of NewFriendBean rows with a settable long time. The list has a getter only.
 */
package com.evberio.worker.entity.net;

import java.util.List;

import com.evberio.communication.entity.table.NewFriendBean;

public class NewFriendsListInfo {
	private long time;
	private List<NewFriendBean> newFriends;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<NewFriendBean> getNewFriends() {
		return newFriends;
	}
}
