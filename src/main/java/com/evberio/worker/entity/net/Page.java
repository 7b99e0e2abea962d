/*
 * Serializable, read-only page counters: total pages, total count and cutCount. NearFriendListInfo
 * holds one, so this class must stay Serializable.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class Page implements Serializable {
	private static final long serialVersionUID = 1L;
	private int totalPages;
	private int totalCount;
	private int cutCount;

	public int getTotalPages() {
		return totalPages;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getCutCount() {
		return cutCount;
	}
}
