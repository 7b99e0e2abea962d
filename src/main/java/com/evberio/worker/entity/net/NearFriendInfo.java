/*
 * Gives a getter-only view of a nearby person: names and photos, ids, distance, gender, age,
 * company, signature, a time value and a fellow flag. Hometown, work city and work status each
 * appear as a plain string and as a companion name string. No setters exist, so every field keeps
 * its default until written by code outside this class. toString prints all twenty instance
 * fields.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class NearFriendInfo implements Serializable{
	/**
	 * workStatus:工作状态
	 */
	
	private static final long serialVersionUID = -8481892839068155211L;
	private String headThumbUrl;
	private String headUrl;
	private String nickname;
	private String realName;
	private long userId;
	private long targetId;
	private String distance;
	private int gender;
	/**
	 * companyName and company are two separate fields, each with its own getter, and toString
	 * prints both.
	 */
	private String companyName;
	private String homeTownName;
	private String hometown;
	private String workCity;
	private String workCityName;
	private String signature;
	private int age;
	/**
	 * A long returned exactly as stored; this class fixes no unit for it.
	 */
	private long beforeTime;
	private String company;
	private String workStatus;
	private String workStatusName;
	/**
	 * A boolean field read through isFellow() rather than a get-prefixed getter.
	 */
	private boolean isFellow;
	
	public String getWorkStatus() {
		return workStatus;
	}
	public String getWorkStatusName() {
		return workStatusName;
	}
	public String getHeadThumbUrl() {
		return headThumbUrl;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRealName() {
		return realName;
	}
	public long getUserId() {
		return userId;
	}
	public long getTargetId() {
		return targetId;
	}
	public String getDistance() {
		return distance;
	}
	public int getGender() {
		return gender;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompany() {
		return company;
	}
	public String getHomeTownName() {
		return homeTownName;
	}
	public String getHometown() {
		return hometown;
	}
	public String getSignature() {
		return signature;
	}
	public int getAge() {
		return age;
	}
	public long getBeforeTime() {
		return beforeTime;
	}
	public boolean isFellow() {
		return isFellow;
	}
	public String getWorkCity() {
		return workCity;
	}
	public String getWorkCityName() {
		return workCityName;
	}
	
	/**
	 * Builds the text by string concatenation, so null fields print as the word null and no
	 * instance field is left out.
	 */
	@Override
	public String toString() {
		return "NearFriendInfo [headThumbUrl=" + headThumbUrl + ", headUrl="
				+ headUrl + ", nickname=" + nickname + ", realName="
				+ realName + ", userId=" + userId + ", targetId=" + targetId
				+ ", distance=" + distance + ", gender=" + gender
				+ ", companyName=" + companyName + ", company=" + company
				+ ", homeTownName=" + homeTownName + ", hometown=" + hometown
				+ ", workCity=" + workCity + ", workCityName=" + workCityName
				+ ", signature=" + signature + ", age=" + age + ", beforeTime="
				+ beforeTime + ", workStatus=" + workStatus
				+ ", workStatusName=" + workStatusName + ", isFellow="
				+ isFellow + "]";
	}
	
	
	
}
