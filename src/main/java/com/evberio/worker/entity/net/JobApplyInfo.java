/*
 * Mutable record for one job application row. It holds the job, its company, degree, experience
 * and gender values, and status codes, each with a plain getter and setter. The fields are
 * declared in groups between the methods, so the full field set is spread through the class. No
 * value is validated or derived from another.
 */
package com.evberio.worker.entity.net;

import java.util.List;

/**
 * 申请职位列表
 * 
 */
public class JobApplyInfo {
	/**
	 * Held as an int, not a boolean; the class itself gives its values no meaning.
	 */
	private int isPartTime;
	public int getIsPartTime() {
		return isPartTime;
	}

	public void setIsPartTime(int isPartTime) {
		this.isPartTime = isPartTime;
	}
	/**
	 * A double stored as given; nothing here limits its range.
	 */
	private double evaluationGrade;

	public double getEvaluationGrade() {
		return evaluationGrade;
	}

	public void setEvaluationGrade(double evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}
	private String mapAddress;
	/**
	 * An int code kept apart from isCert below; setting one leaves the other unchanged.
	 */
	private int companyAuth;

	public String getMapAddress() {
		return mapAddress;
	}

	public void setMapAddress(String mapAddress) {
		this.mapAddress = mapAddress;
	}

	public int getCompanyAuth() {
		return companyAuth;
	}

	public void setCompanyAuth(int companyAuth) {
		this.companyAuth = companyAuth;
	}

	private String degree;
	private String experience;
	private int gender;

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

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	private long jobId;
	private long signUpTime;
	private String jobName;
	private String address;
	private String salary;
	private String welfares;
	private String companyName;
	private long companyId;
	private String headThumbUrl;
	private String headUrl;
	/**
	 * May be null if never set; getImageList returns the stored list itself, so changes made
	 * through it reach this object.
	 */
	private List<ImageInfo> imageList;
	private int recommendStatus;//0未邀请，大于0已邀请
	private int status;//企业应聘单子状态
	private String jobDescription;
	private String year;
	
	private int isCert;
	/**
	 * Kept as text, not a number, so any unit or formatting is whatever was stored.
	 */
	private String distance;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public int getIsCert() {
		return isCert;
	}

	public void setIsCert(int isCert) {
		this.isCert = isCert;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public void setSignUpTime(long signUpTime) {
		this.signUpTime = signUpTime;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setWelfares(String welfares) {
		this.welfares = welfares;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	public void setHeadThumbUrl(String headThumbUrl) {
		this.headThumbUrl = headThumbUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setImageList(List<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	/**
	 * Under the field's rule, any value above 0 means invited, so 1 and 5 both count as invited
	 * and 0 does not; negative values are not covered by that rule.
	 */
	public void setRecommendStatus(int recommendStatus) {
		this.recommendStatus = recommendStatus;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public long getJobId() {
		return jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public String getAddress() {
		return address;
	}

	public String getSalary() {
		return salary;
	}

	public String getWelfares() {
		return welfares;
	}

	public String getCompanyName() {
		return companyName;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	public int getStatus() {
		return status;
	}

	public int getRecommendStatus() {
		return recommendStatus;
	}

	public long getSignUpTime() {
		return signUpTime;
	}

	@Override
	public String toString() {
		// Prints only the fields from jobId to jobDescription. isPartTime, evaluationGrade,
		// mapAddress, companyAuth, degree, experience, gender, year, isCert and distance are left
		// out, so two objects that differ only in those print the same. imageList prints through
		// the list's own toString; ImageInfo declares no toString, so its elements appear as
		// default object text, and a null list prints as null.
		return "JobApplyInfo [jobId=" + jobId + ", signUpTime=" + signUpTime
				+ ", jobName=" + jobName + ", address=" + address + ", salary="
				+ salary + ", welfares=" + welfares + ", companyName="
				+ companyName + ", companyId=" + companyId + ", headThumbUrl="
				+ headThumbUrl + ", headUrl=" + headUrl + ", imageList="
				+ imageList + ", recommendStatus=" + recommendStatus
				+ ", status=" + status + ", jobDescription=" + jobDescription
				+ "]";
	}

}
