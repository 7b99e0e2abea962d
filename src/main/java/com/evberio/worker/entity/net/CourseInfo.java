/*
 * Holds a course's name, image URL, course URL and a loginRequired int. Only the image URL has a
 * setter.
 */
package com.evberio.worker.entity.net;

public class CourseInfo {
	private String name;
	private String imageUrl;
	private String courseUrl;
	private int loginRequired;

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCourseUrl() {
		return courseUrl;
	}

	public int getLoginRequired() {
		return loginRequired;
	}
}
