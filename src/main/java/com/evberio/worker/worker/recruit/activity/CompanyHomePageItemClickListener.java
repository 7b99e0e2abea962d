/*
 * Item-click handler for the company photo grid. It collects the head URL of every entry in the
 * activity's image list, in order. It then opens the image browser at the tapped position,
 * together with the image cache directory.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.ArrayList;

final class CompanyHomePageItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyHomePageActivity activity;

    CompanyHomePageItemClickListener(CompanyHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            String cacheFilePath = com.evberio.common.aquery.AQueryFactory.getInstance(activity).getCachePath(FileTypes.FILE_TYPES[0]);
            ArrayList<String> imageUrls = new ArrayList<String>();
            // The URLs keep the list's order, so the tapped grid position indexes the same photo
            // in the browser.
            for (ImageInfo url : activity.imageList) {
                imageUrls.add(url.getHeadUrl());
            }
            Intent imageIntent = new Intent(activity, ImageBrowseActivity.class);
            imageIntent.putStringArrayListExtra("image_urls", imageUrls);
            imageIntent.putExtra("cache_file_path", cacheFilePath);
            // If the grid holds three photos and the second is tapped, position 1 opens the
            // browser on the second URL.
            imageIntent.putExtra("current_page", position);
            activity.startActivity(imageIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
