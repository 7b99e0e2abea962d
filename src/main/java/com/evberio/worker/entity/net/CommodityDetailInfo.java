/*
 * Mutable holder for one commodity's points, conversion state and display text, with one getter
 * and one setter per field and no logic between them. No value is checked against another: to
 * learn whether totalPoint covers commPoint, a caller must compare them itself or read the
 * separately stored convertible flag.
 */
package com.evberio.worker.entity.net;

public class CommodityDetailInfo {

	/**
	 * Both point values are plain ints that default to 0 until set; no range or sign check is
	 * applied to either.
	 */
	private int totalPoint;
	private int commPoint;
	private int convertedNum;
	private int convertStatus;
	private String banner;
	private String introduce;
	private String rules;
	private int convertType;
	private String convertMsg;//兑换信息
	/**
	 * Stored as given, not derived from the point fields or convertStatus, so it can disagree with
	 * them.
	 */
	private boolean convertible;
	private String commName;
	private String commValid;

	public int getTotalPoint() {
		return totalPoint;
	}

	public void setTotalPoint(int totalPoint) {
		this.totalPoint = totalPoint;
	}

	public int getCommPoint() {
		return commPoint;
	}

	public void setCommPoint(int commPoint) {
		this.commPoint = commPoint;
	}

	public int getConvertedNum() {
		return convertedNum;
	}

	public void setConvertedNum(int convertedNum) {
		this.convertedNum = convertedNum;
	}

	public int getConvertStatus() {
		return convertStatus;
	}

	/**
	 * The parameter is named status, but it writes convertStatus.
	 */
	public void setConvertStatus(int status) {
		this.convertStatus = status;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public int getConvertType() {
		return convertType;
	}

	public void setConvertType(int convertType) {
		this.convertType = convertType;
	}

	public String getConvertMsg() {
		return convertMsg;
	}

	public void setConvertMsg(String convertMsg) {
		this.convertMsg = convertMsg;
	}

	public boolean isConvertible() {
		return convertible;
	}

	public void setConvertible(boolean convertible) {
		this.convertible = convertible;
	}

	public String getCommName() {
		return commName;
	}

	public void setCommName(String commName) {
		this.commName = commName;
	}

	public String getCommValid() {
		return commValid;
	}

	public void setCommValid(String commValid) {
		this.commValid = commValid;
	}

}
