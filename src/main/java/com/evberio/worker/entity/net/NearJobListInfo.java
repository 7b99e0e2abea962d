/*
 * One page of JobNearbyInfo results with Page counts, plus two int flags, intentionEnable and
 * intentionState. Unlike the page and the list, the two flags have setters.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class NearJobListInfo {
	private Page page;
	private List<JobNearbyInfo> values;
	private int intentionEnable;
	private int intentionState;

	public Page getPage() {
		return page;
	}

	public List<JobNearbyInfo> getValues() {
		return values;
	}

	public int getIntentionEnable() {
		return intentionEnable;
	}

	public void setIntentionEnable(int intentionEnable) {
		this.intentionEnable = intentionEnable;
	}

	public int getIntentionState() {
		return intentionState;
	}

	public void setIntentionState(int intentionState) {
		this.intentionState = intentionState;
	}
}
