/*
 * Carries the signed-in user's profile: account, password and token, nickname and real name,
 * gender, age and birthday, avatar URLs, hometown and work city, work status and signature,
 * affection and interests, mobile, profile and resume completeness, mission status and points, a
 * sign message, and an image list with a separate image URL.
 */
package com.evberio.worker.entity.net;

import java.util.List;

/**
 * 登录用户信息；按字段名存入 "<userId>_personal_info" 偏好文件
 */
public class LoginInfo {
	private long userId;
	/**
	 * token, birthday, affection, interest, interestExt, mobile, both integrity values,
	 * missionStatus, totalPoint and firstSignPoint have getters only, so code outside this class
	 * can read them but cannot change them.
	 */
	private String token;
	private String account;
	private String password;
	private String nickname;
	private String realName;
	private int gender;
	private int age;
	/**
	 * birthday is a long and age is a separate int with its own setter. Nothing here keeps the two
	 * consistent.
	 */
	private long birthday;
	private String headUrl;
	private String headThumbUrl;
	private String hometownName;
	private String workCityName;
	private String workStatusName;
	private String signature;
	private String affection;
	private String interest;
	private String interestExt;
	private String mobile;
	/**
	 * Profile and resume completeness are Strings, not numbers, so this class does no comparison
	 * or arithmetic on them.
	 */
	private String infoIntegrity;
	private String resumeIntegrity;
	/**
	 * missionStatus and totalPoint have the same names and types as in MissionStatusInfo, but
	 * nothing in this class links the two.
	 */
	private int missionStatus;
	private int totalPoint;
	private int firstSignPoint;
	private String signContent;
	/**
	 * imageList holds ImageInfo entries, and imageUrl is a separate single URL. Each setter
	 * replaces only its own field.
	 */
	private List<ImageInfo> imageList;
	private String imageUrl;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public long getBirthday() {
		return birthday;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public String getHometownName() {
		return hometownName;
	}

	public void setHometownName(String hometownName) {
		this.hometownName = hometownName;
	}

	public String getWorkCityName() {
		return workCityName;
	}

	public void setWorkCityName(String workCityName) {
		this.workCityName = workCityName;
	}

	public String getWorkStatusName() {
		return workStatusName;
	}

	public void setWorkStatusName(String workStatusName) {
		this.workStatusName = workStatusName;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getAffection() {
		return affection;
	}

	public String getInterest() {
		return interest;
	}

	public String getInterestExt() {
		return interestExt;
	}

	public String getMobile() {
		return mobile;
	}

	public String getInfoIntegrity() {
		return infoIntegrity;
	}

	public String getResumeIntegrity() {
		return resumeIntegrity;
	}

	public int getMissionStatus() {
		return missionStatus;
	}

	public int getTotalPoint() {
		return totalPoint;
	}

	public int getFirstSignPoint() {
		return firstSignPoint;
	}

	public String getSignContent() {
		return signContent;
	}

	public void setSignContent(String signContent) {
		this.signContent = signContent;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	public void setImageList(List<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
