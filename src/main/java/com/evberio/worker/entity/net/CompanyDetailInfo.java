/*
 * Read-only view of one company's profile: names, scale, welfare text, avatar URLs, address,
 * phone, distance and a status code. No setter or constructor is declared, so in ordinary Java
 * code every field stays at its default, null or 0, and only reflection can fill them.
 */
package com.evberio.worker.entity.net;

public class CompanyDetailInfo {
	private String nickname;
	private String signature;
	private String realName;
	private String scaleName;
	private String welfareName;
	private String headThumbUrl;
	private String headUrl;
	private String address;
	private String phone;
	private String distance;
	private int status;// 	企业认证状态（0未认证 1已认证 2认证失败 3认证中）

	public String getRealName() {
		return realName;
	}

	public String getNickname() {
		return nickname;
	}

	public String getScaleName() {
		return scaleName;
	}

	public String getPhone() {
		return phone;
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

	public String getSignature() {
		return signature;
	}

	public String getWelfareName() {
		return welfareName;
	}

	public String getAddress() {
		return address;
	}

	public int getStatus() {
		return status;
	}
}
