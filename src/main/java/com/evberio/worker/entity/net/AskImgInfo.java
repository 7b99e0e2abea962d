/*
 * Serializable pair of URLs for one image, a full-size one and its thumbnail, used as list
 * elements by AskInfo and AskDetailInfo.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class AskImgInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imgUrl;
	private String imgThumbUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgThumbUrl() {
		return imgThumbUrl;
	}

	public void setImgThumbUrl(String imgThumbUrl) {
		this.imgThumbUrl = imgThumbUrl;
	}
}
