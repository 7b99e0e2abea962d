/*
 * Read-only holder of a commodity id and its picture, with no setters.
 */
package com.evberio.worker.entity.net;

public class CommodityInfo {
	private long commodityId;
	private String commodityPic;

	public long getCommodityId() {
		return commodityId;
	}

	public String getCommodityPic() {
		return commodityPic;
	}
}
