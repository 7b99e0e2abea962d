/*
 * Holds one job intention with the following data. Type, city and salary each appear as a display
 * string and as an int id, next to a long intention id. It also keeps an expiry string, an extra
 * note and an int enabled value. Setters store what they are given, without checks.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class JobWantedInfo implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes; change it only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1757617077710516509L;
	private long intentionId; // 职位意向id
	/**
	 * The city, type and salary ids are ints, while the intention id itself is a long.
	 */
	private int intentionAddressId;
	private String intentionType;
	private String intentionAddress; // 意向工作城市
	private String intentionSalary;
	/**
	 * Kept as text; no date parsing happens in this class.
	 */
	private String intentionExpireTime;
	private int intentionTypeId;
	private int intentionSalaryId;
	
	/**
	 * 获取意向城市id
	 */
	public long getIntentionAddressId() {
		// The int field widens to long on return, so the value comes back unchanged.
		return intentionAddressId;
	}

	
	/**
	 * 设置意向城市id
	 */
	public void setIntentionAddressId(int intentionAddressId) {
		this.intentionAddressId = intentionAddressId;
	}

	
	/**
	 * 获取意向工作类型的id
	 */
	public int getIntentionTypeId() {
		return intentionTypeId;
	}


	/**
	 * 设置意向工作类型的id
	 */
	public void setIntentionTypeId(int intentionTypeId) {
		this.intentionTypeId = intentionTypeId;
	}

	
	/**
	 * 获取意向薪资的id
	 */
	public int getIntentionSalaryId() {
		return intentionSalaryId;
	}

	
	/**
	 * 设置意向薪资的id
	 */
	public void setIntentionSalaryId(int intentionSalaryId) {
		this.intentionSalaryId = intentionSalaryId;
	}

	private String intentionOther;
	/**
	 * An int with no range check; any value given to setIntentionIsEnable passes through
	 * unchanged.
	 */
	private int intentionIsEnable;

	public long getIntentionId() {
		return intentionId;
	}
	
	/**
	 * Accepts only int-range ids and widens them into the long field, which getIntentionId then
	 * returns as a long.
	 */
	public void setIntentionId(int intentionId) {
		this.intentionId = intentionId;
	}

	public String getIntentionType() {
		return intentionType;
	}

	/**
	 * 设置意向工作类型 名字 
	 */
	public void setIntentionType(String intentionType) {
		this.intentionType = intentionType;
	}

	public String getIntentionAddress() {
		return intentionAddress;
	}

	/**
	 * 设置意向城市 名字 
	 */
	public void setIntentionAddress(String intentionAddress) {
		this.intentionAddress = intentionAddress;
	}

	public String getIntentionSalary() {
		return intentionSalary;
	}

	public void setIntentionSalary(String intentionSalary) {
		this.intentionSalary = intentionSalary;
	}

	public String getIntentionExpireTime() {
		return intentionExpireTime;
	}

	public void setIntentionExpireTime(String intentionExpireTime) {
		this.intentionExpireTime = intentionExpireTime;
	}

	public String getIntentionOther() {
		return intentionOther;
	}

	public void setIntentionOther(String intentionOther) {
		this.intentionOther = intentionOther;
	}

	public int getIntentionIsEnable() {
		return intentionIsEnable;
	}

	public void setIntentionIsEnable(int intentionIsEnable) {
		this.intentionIsEnable = intentionIsEnable;
	}

}
