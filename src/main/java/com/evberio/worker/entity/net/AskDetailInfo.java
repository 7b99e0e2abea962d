/*
 * Serializable holder for one response entry: its id, the responder's user id, nickname, thumbnail
 * URL, gender and age, the text and a long time, a like count with a liked flag, and a list of
 * AskImgInfo images.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

public class AskDetailInfo implements Serializable {
	/**
	 * The UID is fixed at 1, so Java serialization still accepts stored copies after fields
	 * change, as long as the field types stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private long respondId;
	private long userId;
	private String nickname;
	private String headThumbUrl;
	private int gender;
	private int age;
	private String content;
	private long respondTime;
	private int likeNum;
	private boolean like;
	/**
	 * Every element must be serializable for this object to serialize, and AskImgInfo is. The
	 * field stays null until it is set.
	 */
	private List<AskImgInfo> imageList;

	public long getRespondId() {
		return respondId;
	}

	public void setRespondId(long respondId) {
		this.respondId = respondId;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getRespondTime() {
		return respondTime;
	}

	public void setRespondTime(long respondTime) {
		this.respondTime = respondTime;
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

	public List<AskImgInfo> getImageList() {
		return imageList;
	}

	public void setImageList(List<AskImgInfo> imageList) {
		this.imageList = imageList;
	}
}
