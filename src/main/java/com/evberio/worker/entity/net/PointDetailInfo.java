/*
 * Holds one points entry: an int type, content and time as text, a point message and a commodity
 * id. Only the content and the time have setters.
 */
package com.evberio.worker.entity.net;

public class PointDetailInfo {
	private int pointType;
	private String content;
	private String time;
	private String pointMsg;
	private long commodityId;

	public int getPointType() {
		return pointType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPointMsg() {
		return pointMsg;
	}

	public long getCommodityId() {
		return commodityId;
	}
}
