/*
 * One page of NearFriendInfo entries with its Page counts. RecentFriendStoreImpl parses cached
 * JSON into it with Gson.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

public class NearFriendListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private Page page;
	private List<NearFriendInfo> values;

	public Page getPage() {
		return page;
	}

	public List<NearFriendInfo> getValues() {
		return values;
	}
}
