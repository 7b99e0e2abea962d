/*
 * Describes one row of a job listing as a serializable bean: id, name, cover photo, distance, pay,
 * company, description, counters, an image list, a map address and a handful of int-coded status
 * values. Fields and accessors are declared in mixed order. The setters store arguments as given,
 * with no checks or copying. The company id is held as a primitive long but is passed in and out
 * as a boxed Long.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * @描述:用于职位集合的封装对象
 */
public class JobNearbyInfo implements Serializable {
	private long jobId;// 职位id
	private String jobName;// 职位名
	private String headPhoto;// 首图
	private String distance;// 距离
	private String salary;// 薪资
	private String companyName;// 公司名;
	private long companyId;// 公司id;
	private String jobDes;// 职位描述
	private int viewCount;// 阅读数
	private int signUpCount;// 报名数
	private int shareCount;// 分享数
	private int dingCount;// 点赞数
	private int companyAuth;// 公司认证
	private int recommendStatus;// 是否推荐
	/**
	 * Stored and returned by reference, so the caller's list is shared, and it stays null until
	 * setImageList runs.
	 */
	private List<ImageInfo> imageList;
	private String mapAddress;
	/**
	 * An int flag with its own getter and setter; no value range is enforced.
	 */
	private int isfootmark;
	private int isPartTime;//是否是兼职
	public int getIsPartTime() {
		return isPartTime;
	}

	public void setIsPartTime(int isPartTime) {
		this.isPartTime = isPartTime;
	}

	public int getIntentionEnable() {
		return intentionEnable;
	}

	public void setIntentionEnable(int intentionEnable) {
		this.intentionEnable = intentionEnable;
	}

	public int getIntentionState() {
		return intentionState;
	}

	public void setIntentionState(int intentionState) {
		this.intentionState = intentionState;
	}

	/**
	 * Although declared after their accessors, intentionEnable and intentionState are ordinary int
	 * fields that start at 0.
	 */
	private int intentionEnable;
	private int intentionState;
	public double getEvaluationGrade() {
		return evaluationGrade;
	}

	public void setEvaluationGrade(double evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}

	/**
	 * A double score that reads 0.0 until set; the class does no rounding or bounding.
	 */
	private double evaluationGrade;
	public String getMapAddress() {
		return mapAddress;
	}

	public void setMapAddress(String mapAddress) {
		this.mapAddress = mapAddress;
	}

	public int getIsfootmark() {
		return isfootmark;
	}

	public void setIsfootmark(int isfootmark) {
		this.isfootmark = isfootmark;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}
	/**
	 * Like degree and experience below, gender is declared between methods but is an ordinary
	 * instance field.
	 */
	private int gender;
	private String degree;
	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}
	private String experience;
	
	public String getJobDes() {
		return jobDes;
	}

	public void setJobDes(String jobDes) {
		this.jobDes = jobDes;
	}

	public void setCompanyAuth(int companyAuth) {
		this.companyAuth = companyAuth;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Unboxes the Long into the long field, so passing null throws a NullPointerException instead
	 * of clearing the id.
	 */
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public void setSignUpCount(int signUpCount) {
		this.signUpCount = signUpCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setDingCount(int dingCount) {
		this.dingCount = dingCount;
	}

	public void setImageList(List<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	public void setRecommendStatus(int recommendStatus) {
		this.recommendStatus = recommendStatus;
	}

	public int getCompanyAuth() {
		return companyAuth;
	}

	public int getSignUpCount() {
		return signUpCount;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public long getJobId() {
		return jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public String getDistance() {
		return distance;
	}

	public String getSalary() {
		return salary;
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Boxes the primitive field on return, so the result is never null, and an unset id comes back
	 * as 0.
	 */
	public Long getCompanyId() {
		return companyId;
	}

	public int getViewCount() {
		return viewCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public int getDingCount() {
		return dingCount;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	public int getRecommendStatus() {
		return recommendStatus;
	}
}
