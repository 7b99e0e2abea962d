/*
 * Carries the full detail of one job posting as a mutable serializable bean: job text and pay,
 * employer identity and description, map position, media and image lists, counters, a rating
 * summary, the comment list and several int-coded flags. Each field is private and has a plain
 * getter and setter. These accessors neither check nor copy values, so list fields share whatever
 * list the caller passed in. The sign-up count and the sign-up list also have a second accessor
 * spelling that reads or writes the very same field.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * No explicit serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and earlier serialized forms then no longer
 * deserialize. Serializing an instance also needs the element classes of its lists to be
 * serializable.
 */
public class JobDetailInfo implements Serializable {
	private long jobId;
	private String jobName;
	private String address;
	/**
	 * expireTime and publishTime are raw long values, stored and returned unchanged; nothing here
	 * fixes their unit or epoch.
	 */
	private long expireTime;
	private long publishTime;
	/**
	 * distance and distances are two separate string fields, each with its own accessors, so
	 * setting one leaves the other untouched.
	 */
	private String distance;
	private String distances;
	private String salary;
	private String welfares;
	private String companyName;
	private String companyNum;
	private long companyId;
	/**
	 * Status values such as companyAuth and recommendStatus are plain ints with no range check, so
	 * any value passed to the setter comes back as is.
	 */
	private int companyAuth;
	private int recommendStatus;
	private String companyUserName;
	private String companyProperty;
	private int dingCount;
	private String mediaFile;
	private String jobDes;
	private String companyDes;
	private int shareCount;
	private int viewCount;
	private int evaluationCount;// 总评论数
	private double evaluationGrade;// 总平均评分
	private int isDing;
	private int isAttention;
	private int signUpCount;
	/**
	 * Both coordinates start at 0.0 until their setters run, so an unset position cannot be told
	 * apart from a real 0,0 point.
	 */
	private double lon, lat;
	private String mapAddress;
	private int timeSwitch;
	private String phone;
	private String year;
	private String education;
	/**
	 * Held as a String here, unlike the int mediaSecond field in PersonDetailsInfo.
	 */
	private String mediaSecond;
	/**
	 * jobImageList and comImageList are independent lists, and either is null until its setter
	 * runs.
	 */
	private List<ImageInfo> jobImageList;
	private List<ImageInfo> comImageList;
	/**
	 * Like isDing, isAttention and isCollected, this is an int rather than a boolean, and the
	 * class accepts any int.
	 */
	private int isSignUp;
	private List<String> signUpList;
	private int isCollected;
	private List<RatingFromUserInfo> commentList;
	private int isPartTime;// 是否兼职

	public List<RatingFromUserInfo> getCommentList() {
		return commentList;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show through
	 * getCommentList.
	 */
	public void setCommentList(List<RatingFromUserInfo> commentList) {
		this.commentList = commentList;
	}

	public String getMapAddress() {
		return mapAddress;
	}

	public void setMapAddress(String mapAddress) {
		this.mapAddress = mapAddress;
	}

	public int getIsPartTime() {
		return isPartTime;
	}

	public void setIsPartTime(int isPartTime) {
		this.isPartTime = isPartTime;
	}

	public List<String> getSignUpList() {
		return signUpList;
	}

	public void setSignUpList(List<String> signUpList) {
		this.signUpList = signUpList;
	}

	public double getEvaluationGrade() {
		return evaluationGrade;
	}

	public void setEvaluationGrade(double evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}

	public int getEvaluationCount() {
		return evaluationCount;
	}

	public void setEvaluationCount(int evaluationCount) {
		this.evaluationCount = evaluationCount;
	}

	/**
	 * Declared among the methods, but still an ordinary instance field that reads 0 until
	 * setGender runs.
	 */
	private int gender;

	/**
	 * Writes the same signUpCount field as setSingUpCount further down; whichever setter runs last
	 * decides the value.
	 */
	public void setSignUpCount(int signUpCount) {
		this.signUpCount = signUpCount;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	/**
	 * Kept as a String rather than a number, so any caller that needs a numeric limit must parse
	 * it.
	 */
	private String limitNum;

	public String getLimitNum() {
		return limitNum;
	}

	public void setLimitNum(String limitNum) {
		this.limitNum = limitNum;
	}

	public int getCompanyAuth() {
		return companyAuth;
	}

	public void setCompanyAuth(int companyAuth) {
		this.companyAuth = companyAuth;
	}

	public int getRecommendStatus() {
		return recommendStatus;
	}

	public void setRecommendStatus(int recommendStatus) {
		this.recommendStatus = recommendStatus;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public List<ImageInfo> getJobImageList() {
		return jobImageList;
	}

	public void setJobImageList(List<ImageInfo> jobImageList) {
		this.jobImageList = jobImageList;
	}

	public List<ImageInfo> getComImageList() {
		return comImageList;
	}

	public void setComImageList(List<ImageInfo> comImageList) {
		this.comImageList = comImageList;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCompanyProperty() {
		return companyProperty;
	}

	public void setCompanyProperty(String companyProperty) {
		this.companyProperty = companyProperty;
	}

	public String getCompanyUserName() {
		return companyUserName;
	}

	public void setCompanyUserName(String companyUserName) {
		this.companyUserName = companyUserName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCompanyNum() {
		return companyNum;
	}

	public void setCompanyNum(String companyNum) {
		this.companyNum = companyNum;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * getIsAttention and getIsCollected sit apart from their setters, which are declared elsewhere
	 * in the class.
	 */
	public int getIsAttention() {
		return isAttention;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistances() {
		return distances;
	}

	public void setDistances(String distances) {
		this.distances = distances;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getWelfares() {
		return welfares;
	}

	public void setWelfares(String welfares) {
		this.welfares = welfares;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public String getMediaFile() {
		return mediaFile;
	}

	public void setMediaFile(String mediaFile) {
		this.mediaFile = mediaFile;
	}

	public String getMediaSecond() {
		return mediaSecond;
	}

	public void setMediaSecond(String mediaSecond) {
		this.mediaSecond = mediaSecond;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getDingCount() {
		return dingCount;
	}

	public void setDingCount(int dingCount) {
		this.dingCount = dingCount;
	}

	public int getSignUpCount() {
		return signUpCount;
	}

	/**
	 * Alternate spelling of setSignUpCount that assigns the same field, so the two names are
	 * interchangeable.
	 */
	public void setSingUpCount(int signUpCount) {
		this.signUpCount = signUpCount;
	}

	/**
	 * Returns the same signUpList reference as getSignUpList, and setSingUpList below replaces
	 * that same field.
	 */
	public List<String> getSingUpList() {
		return signUpList;
	}

	public void setSingUpList(List<String> signUpList) {
		this.signUpList = signUpList;
	}

	public String getCompanyDes() {
		return companyDes;
	}

	public void setCompanyDes(String companyDes) {
		this.companyDes = companyDes;
	}

	public String getJobDes() {
		return jobDes;
	}

	public void setJobDes(String jobDes) {
		this.jobDes = jobDes;
	}

	public int getIsDing() {
		return isDing;
	}

	public void setIsDing(int isDing) {
		this.isDing = isDing;
	}

	public int getIsSignUp() {
		return isSignUp;
	}

	public void setIsSignUp(int isSignUp) {
		this.isSignUp = isSignUp;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	public int getTimeSwitch() {
		return timeSwitch;
	}

	public void setTimeSwitch(int timeSwitch) {
		this.timeSwitch = timeSwitch;
	}
}
