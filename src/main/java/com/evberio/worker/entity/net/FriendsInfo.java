/*
 * Pairs a list of WorkerUserBean entries with a long time. The time can be reset, but the list has
 * no setter.
 */
package com.evberio.worker.entity.net;

import java.util.List;

import com.evberio.worker.entity.table.WorkerUserBean;

public class FriendsInfo {
	private long time;
	private List<WorkerUserBean> friends;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<WorkerUserBean> getFriends() {
		return friends;
	}
}
