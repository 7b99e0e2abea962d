/*
 * Binds CourseInfo items to course_item grid cells, showing the course name and a cover image
 * loaded through ImageQuery, or a shared placeholder bitmap when there is no URL. The image height
 * is fixed from the screen width at construction. The owner must call release when it is
 * destroyed, as CourseActivity does in onDestroy.
 */
package com.evberio.worker.worker.school.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.CourseInfo;

import java.util.List;

public final class CourseAdapter extends BaseAdapter2 {

	private ImageQuery imageLoader;
	/**
	 * The cover image's height-to-width ratio.
	 */
	private final float ratio = 0.6F;
	private Bitmap placeholder;
	private int imageHeight;

	public CourseAdapter(Context context, List<CourseInfo> data) {
		super(context, data, R.layout.course_item);
		imageLoader = new ImageQuery(context);
		
		placeholder = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.zp_default_company);

		int margin = 15; // dp
		// Half the screen width minus 15dp approximates one column of the two-column grid. On a
		// 1080px-wide screen at 3x density, the width is 540 − 45 = 495px and the height is 0.6 ×
		// 495 = 297px.
		int width = (context.getResources().getDisplayMetrics().widthPixels / 2) - DeviceUtils.dp2px(context, margin);
		imageHeight= (int) (ratio*width);
	}


	@Override
	public void convert(ViewHolder holder, Object item) {
		CourseInfo info = (CourseInfo) item;
		// Cells are reused, so the loader is reset on the recycled view before a new image is
		// bound to it.
		imageLoader.recycle(holder.getConvertView());
		// 课程名
		holder.setText(R.id.course_name_tv, info.getName());
		ImageView index = (ImageView) holder.getView(R.id.course_bg);
		if(!StringUtils2.isEmpty(info.getImageUrl())){
			imageLoader.id(index).image(info.getImageUrl(), false,300,
					R.drawable.zp_default_company, placeholder, FileTypes.FILE_TYPES[0]);//300w
		}else{
			imageLoader.id(index).image(placeholder);
		}
		// The height is set on every bind so each cell has the same image height.
		index.getLayoutParams().height = imageHeight;
	}

	/**
	 * After release, imageLoader is null and placeholder is recycled, so convert must not run
	 * again.
	 */
	public final void release() {
		if (imageLoader != null) {
			imageLoader.release();
		}
		imageLoader = null;
		if (!placeholder.isRecycled()) {
			placeholder.recycle();
		}
	}
}
