/*
 * Describes one job entry: job and company details, degree, experience and gender values, an image
 * list and a recommendation state. Setters exist only for isPartTime, evaluationGrade, mapAddress
 * and the two flags isDel and isSelect; every other field keeps its default unless filled
 * reflectively. The two flags start false and are tied to no other field, so they can be toggled
 * freely on a loaded entry.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class JobCollectionInfo {
	private long jobId;
	private String jobName;
	private long createTime;
	private long updateTime;
	private String salary;
	private String companyName;
	private String degree;
	/**
	 * Held as a String, so a count stored here is never checked as a number.
	 */
	private String limitNum;
	private String experience;
	private int gender;
	private String headThumbUrl;
	private String headUrl;
	private String distance;
	private List<ImageInfo> imageList;
	private int companyAuth;
	public int getIsPartTime() {
		return isPartTime;
	}

	public void setIsPartTime(int isPartTime) {
		this.isPartTime = isPartTime;
	}

	/**
	 * Declared after its getter and setter; Java lets methods use a field declared later in the
	 * class, so this order has no effect.
	 */
	private int isPartTime;
	private double evaluationGrade;

	public double getEvaluationGrade() {
		return evaluationGrade;
	}

	public void setEvaluationGrade(double evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}
	private String mapAddress;

	public String getMapAddress() {
		return mapAddress;
	}

	public void setMapAddress(String mapAddress) {
		this.mapAddress = mapAddress;
	}

	private int recommendStatus;

	private boolean isDel = false;
	private boolean isSelect = false;

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getHeadThumbUrl() {
		return headThumbUrl;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getDistance() {
		return distance;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	public int getCompanyAuth() {
		return companyAuth;
	}

	public int getRecommendStatus() {
		return recommendStatus;
	}

	public long getJobId() {
		return jobId;
	}

	public String getExperience() {
		return experience;
	}

	public String getSalary() {
		return salary;
	}

	public String getDegree() {
		return degree;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getJobName() {
		return jobName;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getLimitNum() {
		return limitNum;
	}

	public int getGender() {
		return gender;
	}

	public boolean isDel() {
		return isDel;
	}

	public boolean isSelect() {
		return isSelect;
	}
}
