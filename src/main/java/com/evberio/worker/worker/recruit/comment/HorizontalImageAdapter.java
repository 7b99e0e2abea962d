/*
 * RecyclerView adapter for a horizontal strip of image thumbnails, one per ImageInfo. Each head
 * thumb URL is loaded at 150 pixels, with a default company picture as placeholder and fallback.
 * enableReminder can switch on a reminder marker, and the marker then shows only on the last item.
 * A click on an item goes to ImageItemClickListener with that item's position. releaseResources
 * frees the loader and the default bitmap.
 */
package com.evberio.worker.worker.recruit.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.List;

/**
 * 职位图片横向列表适配器
 * 
 */
public final class HorizontalImageAdapter extends RecyclerView.Adapter {

	public interface OnImageClickListener {
		void onImageClick(int position);
	}

	private Context context;
	/**
	 * 数据集合
	 */
	private List<ImageInfo> images;
	/**
	 * item布局
	 */
	private LayoutInflater inflater;

	private ImageQuery imageLoader;

	private Bitmap defaultBitmap;

	private int selectedPosition;

	private boolean showReminder;

	OnImageClickListener clickListener;

	public HorizontalImageAdapter(Context context, List<ImageInfo> images) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.images = images;
		imageLoader = new ImageQuery(context);
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.zp_default_company);
	}

	@Override
	public final int getItemCount() {
		// A null list counts as empty.
		return images != null ? images.size() : 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(
				R.layout.job_detail_horizontal_item, parent, false);
		return new ImageViewHolder(itemView);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		ImageViewHolder viewHolder = (ImageViewHolder) holder;
		imageLoader
				.id(viewHolder.photoView)
				.image(images.get(position).getHeadThumbUrl(), true, 150,
						R.drawable.zp_default_company, defaultBitmap,
						FileTypes.FILE_TYPES[0]);
		// selectedPosition holds the item count stored by enableReminder, so position + 1 matches
		// only the last item. For example, with 4 images selectedPosition is 4 and only position 3
		// shows the marker. While showReminder is false, the marker's visibility is left as the
		// layout sets it.
		if (showReminder) {
			if (selectedPosition == position + 1) {
				viewHolder.reminderView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.reminderView.setVisibility(View.GONE);
			}
		}

		viewHolder.itemView.setOnClickListener(new ImageItemClickListener(this,
				position));
	}

	/**
	 * The argument is compared with the item count, and the reminder turns on only if the count is
	 * at least that value. With 4 images, position 3 enables it and position 5 does not. Nothing
	 * here turns it off again, and every call refreshes the whole list.
	 */
	public final void enableReminder(int position) {
		this.selectedPosition = getItemCount();
		if (selectedPosition >= position) {
			showReminder = true;
		}
		notifyDataSetChanged();
	}

	public final void setOnImageClickListener(OnImageClickListener listener) {
		this.clickListener = listener;
	}

	final class ImageViewHolder extends RecyclerView.ViewHolder {

		ImageView photoView;
		ImageView reminderView;

		public ImageViewHolder(View paramView) {
			super(paramView);
			photoView = (ImageView) paramView
					.findViewById(R.id.job_detail_horizontal_img);
			reminderView = (ImageView) paramView
					.findViewById(R.id.job_detail_horizontal_reminder);
		}

	}

	/**
	 * 释放资源
	 */
	public final void releaseResources() {
		// After this call imageLoader is null, so no item may be bound afterwards.
		if (imageLoader != null) {
			imageLoader.release();
			imageLoader = null;
		}
		if (defaultBitmap != null) {
			defaultBitmap.recycle();
		}
	}

}
