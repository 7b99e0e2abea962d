/*
 * Plain holder for a listed user: id, nickname, thumbnail URL and a time value.
 */
package com.evberio.worker.entity.net;

public class BlackNamesInfo {
	private long userId;
	private String nickname;
	private String headThumbUrl;
	/**
	 * The time here is a String, not a long as in most of these classes, so it is neither compared
	 * nor computed on in this class.
	 */
	private String time;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
