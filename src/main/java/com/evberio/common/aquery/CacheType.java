package com.evberio.common.aquery;

/**
 * Names of the cache folders that AQueryFactory lays out under each user's cache root: Cache is
 * the first level (heads, images), SubCache the owner kind below it (users, groups).
 */
public final class CacheType {
	private CacheType() {
	}

	public enum Cache {
		heads, images
	}

	public enum SubCache {
		users, groups
	}
}
