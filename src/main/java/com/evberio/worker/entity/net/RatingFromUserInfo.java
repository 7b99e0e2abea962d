/*
 * Holds one comment: the author's nickname, thumbnail, gender and official flag, plus a float
 * score, a time, the text, a like count and an int like flag.
 */
package com.evberio.worker.entity.net;

public class RatingFromUserInfo {
	private long commentId;
	private String nickname;
	private String userThumbUrl;
	private int gender;
	private int official;
	/**
	 * The score is a float, so fractional values keep their precision. It has no setter.
	 */
	private float commentScore;
	private long commentTime;
	private String commentContent;
	private int commentLikeNum;
	/**
	 * isLike is an int rather than a boolean, so callers compare it with a number. It and the like
	 * count both have setters.
	 */
	private int isLike;

	public long getCommentId() {
		return commentId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserThumbUrl() {
		return userThumbUrl;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getOfficial() {
		return official;
	}

	public float getCommentScore() {
		return commentScore;
	}

	public long getCommentTime() {
		return commentTime;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public int getCommentLikeNum() {
		return commentLikeNum;
	}

	public void setCommentLikeNum(int commentLikeNum) {
		this.commentLikeNum = commentLikeNum;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
}
