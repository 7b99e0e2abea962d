/*
 * Grid adapter that shows one round avatar for each URL string. Positions 0 to 10 load their
 * avatar image. Later positions with a non-empty URL show the "more" toggle picture instead, and
 * an empty URL always shows the default head. release frees the loader and the bitmap.
 */
package com.evberio.worker.worker.recruit.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;

import java.util.List;

public final class RegisterHeadAdapter extends BaseAdapter2 {
	/**
	 * 头像控件
	 */
	private RoundImageView headView;
	/**
	 * 图片处理器
	 */
	private ImageQuery imageLoader;
	/**
	 * 默认头像
	 */
	private Bitmap defaultHead;

	public RegisterHeadAdapter(Context context, List<String> list) {
		super(context, list, R.layout.register_gridview_item);
		imageLoader = new ImageQuery(context);
		defaultHead = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.commu_default_head);
	}

	@Override
	public final void convert(ViewHolder paramViewHolder, Object paramObject) {
		String imageUrl = (String) paramObject;

		// Overwritten on every bind, so this field only ever holds the most recently bound row's
		// view.
		headView = (RoundImageView) paramViewHolder.getView(R.id.register_headImg);

		if (!StringUtils2.isEmpty(imageUrl)) {
			// 前 11 个位置加载头像，其余显示更多按钮
			if (paramViewHolder.getPosition() < 11) {
				imageLoader.id(headView).image(
						imageUrl, false, ViewUtils.getViewWidth(headView),
						R.drawable.commu_default_head, defaultHead,
						FileTypes.FILE_TYPES[0]);
			} else {
				imageLoader.id(headView).image(
						R.drawable.zp_more_toggle_button);
			}
		} else {
			imageLoader.id(headView).image(defaultHead);
		}
	}

	/**
	 * 释放资源
	 */
	public final void release() {
		if (imageLoader != null) {
			imageLoader.release();
			imageLoader = null;
		}

		if (defaultHead != null) {
			defaultHead.recycle();
		}
	}

}
