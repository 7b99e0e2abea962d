/*
 * Serializable holder for one discussion post: the author's id, nickname, thumbnail, gender and
 * age, the company, city and category names, the text, creation time and a distance, the like
 * data, reply and unread counts, a recommend status and its images. The counts, distance and
 * status have getters only, so other code can read them but not change them.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

public class AskInfo implements Serializable {
	/**
	 * The UID is kept at 1 across field changes, so older serialized copies still load.
	 */
	private static final long serialVersionUID = 1L;
	private long discussionId;
	private long userId;
	private String nickname;
	private String headThumbUrl;
	private int gender;
	private int age;
	private String companyName;
	private String cityName;
	private String categoryName;
	private String content;
	private long createTime;
	/**
	 * The distance is kept as a String rather than a number, so no arithmetic is done on it here.
	 */
	private String distance;
	private int likeNum;
	private boolean like;
	/**
	 * replyNo, unreadNo and recommendStatus have no setters. They stay zero unless Java
	 * deserialization or reflection fills them.
	 */
	private int replyNo;
	private int unreadNo;
	private int recommendStatus;
	/**
	 * AskImgInfo is shared with AskDetailInfo, so a change to that class affects both.
	 */
	private List<AskImgInfo> imageList;

	public long getDiscussionId() {
		return discussionId;
	}

	public void setDiscussionId(long discussionId) {
		this.discussionId = discussionId;
	}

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

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getDistance() {
		return distance;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public boolean isLike() {
		return like;
	}

	public void setLike(boolean like) {
		this.like = like;
	}

	public int getReplyNo() {
		return replyNo;
	}

	public int getUnreadNo() {
		return unreadNo;
	}

	public int getRecommendStatus() {
		return recommendStatus;
	}

	public List<AskImgInfo> getImageList() {
		return imageList;
	}

	public void setImageList(List<AskImgInfo> imageList) {
		this.imageList = imageList;
	}
}
