/*
 * Holds a user's id, an authenticated flag stored as an int, a thumbnail URL, a nickname and an
 * app id.
 */
package com.evberio.worker.entity.net;

public class NoticeUserInfo {
	private long userId;
	private int authenticated;
	private String headThumbUrl;
	private String nickname;
	/**
	 * appId is a String here but an int in QrCodeInfo, so values cannot pass between the two
	 * without conversion.
	 */
	private String appId;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getAuthenticated() {
		return authenticated;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
