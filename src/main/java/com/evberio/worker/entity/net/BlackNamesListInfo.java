/*
 * Carries a Page alongside a list of BlackNamesInfo records; getValues returns whatever list was
 * last set, or null if none was.
 */
package com.evberio.worker.entity.net;

import java.util.List;

/**
 * 黑名单人员职位申请列表返回的信息
 */
public class BlackNamesListInfo {
	private Page page;
	private List<BlackNamesInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<BlackNamesInfo> getValues() {
		return values;
	}

	public void setValues(List<BlackNamesInfo> values) {
		this.values = values;
	}
}
