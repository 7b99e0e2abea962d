/*
 * Handles taps on the resume photo grid. When adding is allowed, cell 0 opens the gallery picker
 * and other cells preview image position minus one. When adding is not allowed, each cell previews
 * its own position.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.common.app.FileTypes;

final class ResumePhotoItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyResumeActivity activity;

	ResumePhotoItemClickListener(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ((position == 0) && activity.canAddImage) {
			Intent photoIntent = new Intent();
			photoIntent.setClass(activity, GalleryActivity.class);
			photoIntent.putExtra("type", 2);
			// Picker limit is 8 while fewer than 42 images exist, otherwise 50 minus the count, so
			// 45 images allow 5.
			if (activity.imageCount < 42) {
				photoIntent.putExtra("size", 8);
			} else {
				photoIntent.putExtra("size", 50 - activity.imageCount);
			}
			// A failure to get the cache path is only logged, and the picker still opens without a
			// path.
			try {
				photoIntent.putExtra("path", AQueryFactory.getInstance(activity).getCachePath(FileTypes.FILE_TYPES[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.startActivityForResult(photoIntent, 1000);
		} else if (activity.canAddImage) {
			activity.previewImage(position - 1);
		} else if (!activity.canAddImage) {
			activity.previewImage(position);
		}
	}
}
