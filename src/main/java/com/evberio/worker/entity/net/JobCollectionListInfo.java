/*
 * Read-only holder of a Page and a JobCollectionInfo list; both getters return null until the
 * fields are filled reflectively.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class JobCollectionListInfo {

	private Page page;
	private List<JobCollectionInfo> values;

	public Page getPage() {
		return page;
	}

	public List<JobCollectionInfo> getValues() {
		return values;
	}

}
