/*
 * Opens the full-screen image browser when a photo in a person's detail grid is tapped. It builds
 * a URL list from the person's head URL followed by the head URL of every entry in the activity's
 * imageList. It then hands that list, an image cache path and the tapped position to
 * ImageBrowseActivity.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.ArrayList;
import java.util.Iterator;

final class PeoplePhotoClickListener implements
		AdapterView.OnItemClickListener {
	
	final PeopleDetailsActivity activity;
	
	PeoplePhotoClickListener(PeopleDetailsActivity peopledetailsactivity) {
		this.activity = peopledetailsactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		try {
			// The cache directory comes from the first entry of FileTypes.FILE_TYPES.
			String cache = AQueryFactory.getInstance(this.activity).getCachePath(FileTypes.FILE_TYPES[0]);
			ArrayList arraylist = new ArrayList();
			// The profile head URL is always element 0, so the image entries start at index 1 of
			// the list.
			arraylist.add(this.activity.personInfo.getHeadUrl());
			Iterator iterator = this.activity.imageList.iterator();
			
			while (iterator.hasNext()) {
				ImageInfo imageinfo = (ImageInfo) iterator.next();
				arraylist.add(imageinfo.getHeadUrl());
			}

			Intent intent = new Intent(this.activity, ImageBrowseActivity.class);
			intent.putStringArrayListExtra("image_urls", arraylist);
			intent.putExtra("cache_file_path", cache);
			intent.putExtra("current_page", i);
			this.activity.startActivity(intent);
			return;
		} catch (Exception exception) {
			// Any failure here, including a null personInfo or imageList, is only printed, and no
			// browser opens.
			exception.printStackTrace();
		}
	}
}
