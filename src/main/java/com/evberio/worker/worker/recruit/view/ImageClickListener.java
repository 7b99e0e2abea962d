/*
 * Opens a full-screen image browser when an image in the job detail horizontal strip is tapped. It
 * passes every image's head URL, the cache directory and the tapped index to ImageBrowseActivity
 * as intent extras.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Intent;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.utils.DebugLog;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.worker.recruit.comment.HorizontalImageAdapter;

import java.util.ArrayList;

final class ImageClickListener implements HorizontalImageAdapter.OnImageClickListener {
	
	final JobDetailHorizontalScrollView view;
	
	ImageClickListener(JobDetailHorizontalScrollView view) {
		this.view = view;
	}

	@Override
	public final void onImageClick(int position) {
		
		// With no images there is nothing to browse, so the tap is ignored and the browser is
		// never started with an empty URL list.
		if (view.imageList == null || view.imageList.isEmpty()) {
			return;
		}
		
		try {
			
			String cacheFilePath = AQueryFactory.getInstance(view.getContext()).getCachePath(FileTypes.FILE_TYPES[0]);

			ArrayList<String> urlList = new ArrayList<String>();
			for (ImageInfo image : view.imageList) {
				urlList.add(image.getHeadUrl());
			}

			Intent Intent = new Intent(view.getContext(), ImageBrowseActivity.class);
			Intent.putStringArrayListExtra("image_urls", urlList);
			Intent.putExtra("cache_file_path", cacheFilePath);
			Intent.putExtra("current_page", position);
			view.getContext().startActivity(Intent);

		} catch (Exception e) {
			// Any failure while building the intent or starting the activity is only logged, so a
			// failed tap leaves the screen as it was.
			DebugLog.e(e.getMessage());
		}
	}
}
