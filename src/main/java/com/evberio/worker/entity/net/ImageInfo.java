/*
 * Describes one image by a thumbnail URL and a full URL, tagged with a userId. Being Serializable,
 * it can sit inside serialized objects that hold ImageInfo lists.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class ImageInfo implements Serializable {
	private String headThumbUrl;
	private String headUrl;
	private long userId;

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public long getUserId() {
		return userId;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
