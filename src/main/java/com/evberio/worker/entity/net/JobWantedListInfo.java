/*
 * Pairs a Page with one page's list of JobWantedInfo entries; both stay null until their setters
 * run.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class JobWantedListInfo {
	private Page page;
	private List<JobWantedInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<JobWantedInfo> getValues() {
		return values;
	}

	public void setValues(List<JobWantedInfo> values) {
		this.values = values;
	}
}
