/*
 * Holds one Page and a list of AskDetailInfo items; the getters hand back the stored references as
 * they are, nulls included.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class AskDetailListInfo {

	private Page page;
	private List<AskDetailInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<AskDetailInfo> getValues() {
		return values;
	}

	public void setValues(List<AskDetailInfo> values) {
		this.values = values;
	}

}
