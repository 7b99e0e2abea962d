/*
 * Adds a moneyCount int to the usual Page-plus-list shape. It is stored as set and not summed from
 * the InviteInfo entries, so the two can disagree.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class InviteRecordInfo {
	private Page page;
	private List<InviteInfo> values;
	private int moneyCount;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<InviteInfo> getValues() {
		return values;
	}

	public void setValues(List<InviteInfo> values) {
		this.values = values;
	}

	public int getMoneyCount() {
		return moneyCount;
	}

	public void setMoneyCount(int moneyCount) {
		this.moneyCount = moneyCount;
	}

}
