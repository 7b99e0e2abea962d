/*
 * Mutable pair of a long user id and an int app id.
 */
package com.evberio.worker.entity.net;

public class QrCodeInfo {
	private long userId;
	private int appId;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}
}
