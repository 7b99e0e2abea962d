/*
 * Holds one person's profile as a serializable bean. It keeps ids and name variants, signature,
 * work details, photos and an image list, and gender and age. It also keeps a media file with an
 * int length, hometown, affection, interests and a registration time string. Most fields have a
 * plain getter and setter; headUrl has only a getter, and remarkName is reached through getRemark
 * and setRemark. Setters store values as given, so list references are shared.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

public class PersonDetailsInfo implements Serializable {

	/**
	 * The explicit serialVersionUID keeps the serialized form stable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -1409126468502912897L;
	private long userId;
	private String spellName;
	/**
	 * Reached only through getRemark and setRemark; there is no accessor named after the field.
	 */
	private String remarkName;
	private String signature;
	private String workStatusName;
	private String company;
	private String workCityName;
	/**
	 * Has a getter but no setter, so nothing in this class assigns it and it reads null until
	 * written from outside.
	 */
	private String headUrl;
	private String headThumbUrl;
	private List<ImageInfo> imageList;
	private String nickname;
	private int gender;
	private int age;
	private String mediaFile;
	/**
	 * An int here, unlike the String mediaSecond in JobDetailInfo.
	 */
	private int mediaSecond;
	private String currnWorkName;
	private String hometownName;
	private String affection;
	private String interest;
	/**
	 * Separate from interest, with its own accessors; setting one does not touch the other.
	 */
	private String interestExt;
	private String registerTime;//用户注册时间

	public String getInterestExt() {
		return interestExt;
	}

	public void setInterestExt(String interestExt) {
		this.interestExt = interestExt;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through getImageList.
	 */
	public void setImageList(List<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	public String getRemark() {
		return remarkName;
	}

	public void setRemark(String remarkName) {
		this.remarkName = remarkName;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getWorkStatusName() {
		return workStatusName;
	}

	public void setWorkStatusName(String workStatusName) {
		this.workStatusName = workStatusName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getWorkCityName() {
		return workCityName;
	}

	public void setWorkCityName(String workCityName) {
		this.workCityName = workCityName;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

	public String getMediaFile() {
		return mediaFile;
	}

	public void setMediaFile(String mediaFile) {
		this.mediaFile = mediaFile;
	}

	public int getMediaSecond() {
		return mediaSecond;
	}

	public void setMediaSecond(int mediaSecond) {
		this.mediaSecond = mediaSecond;
	}

	public String getCurrnWorkName() {
		return currnWorkName;
	}

	public void setCurrnWorkName(String currnWorkName) {
		this.currnWorkName = currnWorkName;
	}

	public String getHometownName() {
		return hometownName;
	}

	public void setHometownName(String hometownName) {
		this.hometownName = hometownName;
	}


	/**
	 * Returned as the stored string; no date parsing or formatting happens here.
	 */
	public String getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public String getSpellName() {
		return spellName;
	}

	public void setSpellName(String spellName) {
		this.spellName = spellName;
	}

	public String getAffection() {
		return affection;
	}

	public void setAffection(String affection) {
		this.affection = affection;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	
	
}
