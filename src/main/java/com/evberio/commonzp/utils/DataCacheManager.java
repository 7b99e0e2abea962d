package com.evberio.commonzp.utils;

import com.evberio.commonzp.util.JobTypeHelper;

/**
 * Frees the base data kept in memory between screens (the job-type categories).
 */
public final class DataCacheManager {

	private DataCacheManager() {
	}

	public static void clear() {
		JobTypeHelper.clearCache();
	}
}
