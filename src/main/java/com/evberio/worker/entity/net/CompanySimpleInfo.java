/*
 * Holds a company's id, name, address, head image and an int status. Only the name and the status
 * have setters, so only they can be changed by other code.
 */
package com.evberio.worker.entity.net;

public class CompanySimpleInfo {
	private long companyId;
	private String companyName;
	private String address;
	private String headImage;
	private int status;

	public long getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public String getHeadImage() {
		return headImage;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
