/*
 * Records one invitation entry: a nickname, a friendId, a mobile and an inviteTime. The mobile is
 * held as a long, so a leading zero or a plus sign cannot be kept as written.
 */
package com.evberio.worker.entity.net;

public class InviteInfo {
	private String nickname;
	private long inviteTime;
	private long friendId;
	private long mobile;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public long getInviteTime() {
		return inviteTime;
	}

	public void setInviteTime(long inviteTime) {
		this.inviteTime = inviteTime;
	}

	public long getFriendId() {
		return friendId;
	}

	public void setFriendId(long friendId) {
		this.friendId = friendId;
	}

	public long getMobile() {
		return mobile;
	}

	public void setMobile(long mobile) {
		this.mobile = mobile;
	}
}
