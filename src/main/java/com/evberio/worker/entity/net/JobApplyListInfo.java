/*
 * Read-only Page plus JobApplyInfo list; with no setters, only reflection can fill them.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class JobApplyListInfo {
	private Page page;
	private List<JobApplyInfo> values;

	public Page getPage() {
		return page;
	}

	public List<JobApplyInfo> getValues() {
		return values;
	}

}
