package com.evberio.common.aquery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.androidquery.util.Common;

import java.io.File;

/**
 * Loads images into views with android-query, keeping the downloaded files in the cache folders
 * of AQueryFactory (per file type, or per Cache/SubCache). Select a view with id, then call one of
 * the image methods; recycle rebinds the query to a list row's convert view.
 */
public class ImageQuery {
	private final Context context;
	private AQuery aq;

	public ImageQuery(Context context) {
		this.context = context;
		this.aq = new AQuery(context);
	}

	/**
	 * Looks up the following views under this root (a list row's convert view).
	 */
	public ImageQuery recycle(View root) {
		aq.recycle(root);
		return this;
	}

	public ImageQuery id(View view) {
		aq.id(view);
		return this;
	}

	/**
	 * Loads url into the selected view, scaled to targetWidth (0 = full size), with preset shown
	 * meanwhile and fallbackId on failure; the file is cached in the folder of fileType.
	 */
	public ImageQuery image(String url, boolean memCache, int targetWidth, int fallbackId,
			Bitmap preset, String fileType) {
		return loadInto(url, memCache, targetWidth, fallbackId, preset,
				AQueryFactory.getInstance(context).getCachePath(fileType));
	}

	public ImageQuery image(String url, int targetWidth, int fallbackId, String fileType) {
		return image(url, true, targetWidth, fallbackId, null, fileType);
	}

	public ImageQuery image(String url, int targetWidth, int fallbackId, Bitmap preset,
			CacheType.Cache cache) {
		return loadInto(url, true, targetWidth, fallbackId, preset,
				AQueryFactory.getInstance(context).getCachePath(cache, null));
	}

	public ImageQuery image(String url, int targetWidth, CacheType.Cache cache) {
		return image(url, targetWidth, 0, null, cache);
	}

	/**
	 * Caches the file in the folder of cache/subCache/ownerId (e.g. chat images per user).
	 */
	public ImageQuery image(String url, boolean memCache, int targetWidth, int fallbackId,
			Bitmap preset, CacheType.Cache cache, CacheType.SubCache subCache, String ownerId) {
		return loadInto(url, memCache, targetWidth, fallbackId, preset, AQueryFactory
				.getInstance(context).getCachePath(cache, subCache, ownerId));
	}

	/**
	 * Shows a local image file.
	 */
	public ImageQuery image(File file, boolean memCache, int targetWidth,
			BitmapAjaxCallback callback) {
		aq.image(file, memCache, targetWidth, callback);
		return this;
	}

	public ImageQuery image(Bitmap bitmap) {
		aq.image(bitmap);
		return this;
	}

	public ImageQuery image(int resId) {
		aq.image(resId);
		return this;
	}

	public ImageQuery clear() {
		aq.clear();
		return this;
	}

	public ImageQuery visibility(int visibility) {
		aq.visibility(visibility);
		return this;
	}

	/**
	 * The progress view or dialog for the next download.
	 */
	public ImageQuery progress(Object progress) {
		aq.progress(progress);
		return this;
	}

	public ImageQuery download(String url, File target,
			com.androidquery.callback.AjaxCallback<File> callback) {
		aq.download(BackendUrl.resolve(url), target, callback);
		return this;
	}

	/**
	 * Drops the underlying query; this object must not be used afterwards.
	 */
	public void release() {
		aq = null;
	}

	/**
	 * True while a list is flinging and url is not in the memory cache: the row should show its
	 * placeholder now and load later.
	 */
	public static boolean shouldDelay(int position, View convertView, ViewGroup parent,
			String url) {
		return Common.shouldDelay(position, convertView, parent, url);
	}

	private ImageQuery loadInto(String url, boolean memCache, int targetWidth, int fallbackId,
			Bitmap preset, String cacheDir) {
		BitmapAjaxCallback callback = new CachedBitmapCallback(new File(cacheDir));
		callback.preset(preset);
		aq.image(BackendUrl.resolve(url), memCache, true, targetWidth, fallbackId, callback);
		return this;
	}

	/**
	 * Reads and writes the file cache in one folder instead of android-query's cache folder.
	 */
	private static final class CachedBitmapCallback extends BitmapAjaxCallback {
		private final File dir;

		CachedBitmapCallback(File dir) {
			this.dir = dir;
		}

		@Override
		protected File accessFile(File cacheDir, String url) {
			return super.accessFile(dir, url);
		}

		@Override
		protected File getCacheFile() {
			return AQUtility.getCacheFile(dir, getUrl());
		}
	}
}
