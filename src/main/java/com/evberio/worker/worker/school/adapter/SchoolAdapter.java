/*
 * Binds SchoolInfo items to school_item rows, showing the course count and a banner loaded through
 * ImageQuery, or a placeholder bitmap when there is no banner URL. The banner height is fixed from
 * the screen width at construction. release frees the loader and bitmap when SchoolActivity is
 * destroyed.
 */
package com.evberio.worker.worker.school.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.SchoolInfo;

import java.util.List;

public final class SchoolAdapter extends BaseAdapter2 {

	private ImageQuery imageLoader;
	private final float ratio = 0.4F;
	private Bitmap placeholder;
	private int imageHeight;

	public SchoolAdapter(Context context, List<SchoolInfo> data) {
		super(context, data, R.layout.school_item);
		imageLoader = new ImageQuery(context);
		
		placeholder = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.zp_default_company);

		int width =	context.getResources().getDisplayMetrics().widthPixels;
		// On a 1080px-wide screen the banner is 0.4 × 1080 = 432px tall.
		imageHeight= (int) (ratio*width);
		
	}


	@Override
	public void convert(ViewHolder holder, Object item) {
		SchoolInfo info = (SchoolInfo) item;
		// The loader returned by recycle replaces the field, so the following id and image calls
		// go through it.
		imageLoader = imageLoader.recycle(holder.getConvertView());
		// 课程数
		holder.setText(R.id.school_item_tv, String.valueOf(info.getTotalCourse()));
		ImageView index = (ImageView) holder.getView(R.id.school_item_iv);
		if(!StringUtils2.isEmpty(info.getBannerUrl())){
			imageLoader.id(index).image(info.getBannerUrl(), false,480,
					R.drawable.zp_default_company, placeholder, FileTypes.FILE_TYPES[0]);//480w
		}else{
			imageLoader.id(index).image(placeholder);
		}
		index.getLayoutParams().height = imageHeight;
	}

	/**
	 * Afterwards the adapter holds no loader and a recycled placeholder, so it must not bind rows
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
