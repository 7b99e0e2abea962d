/*
 * Pairs a Page with a list of AskInfo entries; both fields are public, so callers can bypass the
 * accessors entirely.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class AskCollectionInfo {
	public Page page;
	public List<AskInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<AskInfo> getValues() {
		return values;
	}

	public void setValues(List<AskInfo> values) {
		this.values = values;
	}

}
