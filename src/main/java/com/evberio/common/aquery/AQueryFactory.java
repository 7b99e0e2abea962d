package com.evberio.common.aquery;

import android.content.Context;

import com.androidquery.util.AQUtility;

import java.io.File;

/**
 * Lays out the file caches per user: <app cache dir>/<userId>/<fileType or Cache>[/<SubCache>
 * [/<owner id>]]. resetCache switches to another user and makes that user's folder the
 * android-query cache folder. Before any user is set the folder "common" is used.
 */
public class AQueryFactory {
	private static AQueryFactory instance;

	private final Context context;
	private String userId;

	private AQueryFactory(Context context) {
		this.context = context.getApplicationContext() != null ? context
				.getApplicationContext() : context;
	}

	public static synchronized AQueryFactory getInstance(Context context) {
		if (instance == null) {
			instance = new AQueryFactory(context);
		}
		return instance;
	}

	public void resetCache(String userId) {
		this.userId = userId;
		File dir = getUserDir();
		dir.mkdirs();
		AQUtility.setCacheDir(dir);
	}

	/**
	 * The folder for one file type (FileTypes.FILE_TYPES: "image", "record", "others").
	 */
	public String getCachePath(String fileType) {
		return makeDir(new File(getUserDir(), fileType));
	}

	public String getCachePath(CacheType.Cache cache, CacheType.SubCache subCache) {
		return getCachePath(cache, subCache, null);
	}

	public String getCachePath(CacheType.Cache cache, CacheType.SubCache subCache,
			String ownerId) {
		File dir = new File(getUserDir(), cache.name());
		if (subCache != null) {
			dir = new File(dir, subCache.name());
			if (ownerId != null) {
				dir = new File(dir, ownerId);
			}
		}
		return makeDir(dir);
	}

	private File getUserDir() {
		File root = context.getExternalCacheDir();
		if (root == null) {
			root = context.getCacheDir();
		}
		return new File(root, userId == null ? "common" : userId);
	}

	private static String makeDir(File dir) {
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
