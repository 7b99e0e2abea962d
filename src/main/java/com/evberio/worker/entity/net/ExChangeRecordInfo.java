/*
 * Holds a Page and the ExChangeInfo records for it; getValues can return null, because no
 * empty-list fallback is applied.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class ExChangeRecordInfo {
	private Page page;
	private List<ExChangeInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<ExChangeInfo> getValues() {
		return values;
	}

	public void setValues(List<ExChangeInfo> values) {
		this.values = values;
	}

}
