/*
 * Holds the point summary: total points, consecutive sign-in days, sign state, sign-in message
 * text and two rule-page URLs, each with a plain getter and setter.
 */
package com.evberio.worker.entity.net;

public class PointInfo {
	//总积分
	private int totalPoint;
	//连续签到天数
	private int signDays;
	/**
	 * 积分规则详情url
	 */
	private String pointRuleUrl;
	/**
	 * 签到规则详情url
	 */
	private String signRuleUrl;
	/**
	 * 签到成功说明
	 */
	private String signContent;
	/**
	 * 签到状态
	 */
	private int isSign;
	
	/**
	 * The counts are ints with no lower bound enforced, so negative values pass through unchanged.
	 */
	public int getTotalPoint() {
		return totalPoint;
	}

	public void setTotalPoint(int totalPoint) {
		this.totalPoint = totalPoint;
	}

	public int getSignDays() {
		return signDays;
	}

	public void setSignDays(int signDays) {
		this.signDays = signDays;
	}

	public String getSignRuleUrl() {
		return signRuleUrl;
	}

	public void setSignRuleUrl(String signRuleUrl) {
		this.signRuleUrl = signRuleUrl;
	}

	public String getSignContent() {
		return signContent;
	}

	public void setSignContent(String signContent) {
		this.signContent = signContent;
	}

	/**
	 * isSign is an int, not a boolean, and any int given to setIsSign is returned unchanged.
	 */
	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}
	
	public String getPointRuleUrl() {
		return pointRuleUrl;
	}

	public void setPointRuleUrl(String pointRuleUrl) {
		this.pointRuleUrl = pointRuleUrl;
	}
	

}
