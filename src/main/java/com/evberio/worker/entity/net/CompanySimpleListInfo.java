/*
 * One page of CompanySimpleInfo results with its Page counts. Both fields are read-only.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class CompanySimpleListInfo {
	private Page page;
	private List<CompanySimpleInfo> values;

	public Page getPage() {
		return page;
	}

	public List<CompanySimpleInfo> getValues() {
		return values;
	}
}
