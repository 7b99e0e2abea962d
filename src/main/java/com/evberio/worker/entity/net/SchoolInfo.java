/*
 * Read-only holder of a range id, a name, a banner URL and a total course count.
 */
package com.evberio.worker.entity.net;

public class SchoolInfo {
	private int rangeId;
	private String name;
	private String bannerUrl;
	private int totalCourse;

	public int getRangeId() {
		return rangeId;
	}

	public String getName() {
		return name;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public int getTotalCourse() {
		return totalCourse;
	}
}
