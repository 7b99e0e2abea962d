/*
 * Handles taps on PersonalInfoActivity's image grid. When hasMoreImages is set, position 0 opens
 * GalleryActivity in type 2 to pick more images, with request code 1000, and other positions
 * preview an image. When it is not set, every position previews directly.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.common.app.FileTypes;

final class PersonalInfoItemClickListener implements AdapterView.OnItemClickListener
{
    final PersonalInfoActivity activity;

    PersonalInfoItemClickListener(PersonalInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // with the add entry shown first, image positions are shifted by one
        if(position == 0 && activity.hasMoreImages)
        {
            Intent intent = new Intent();
            intent.setClass(activity, GalleryActivity.class);
            intent.putExtra("type", 2);
            // The pick limit is 8 below 42 images and 50 - imageCount from 42 on, keeping the
            // total at 50 or less: 30 images allow 8 more, 45 allow 5.
            if(activity.imageCount < 42)
            {
                intent.putExtra("size", 8);
            } else
            {
                intent.putExtra("size", 50 - activity.imageCount);
            }
            try
            {
                // If the cache path lookup throws, the stack trace is printed and the gallery
                // still starts without a path extra.
                intent.putExtra("path", AQueryFactory.getInstance(activity).getCachePath(FileTypes.FILE_TYPES[0]));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            activity.startActivityForResult(intent, 1000);
        } else
        if(activity.hasMoreImages)
        {
            activity.previewImage(position - 1);
        } else
        if(!activity.hasMoreImages)
        {
            activity.previewImage(position);
        }
    }
}
