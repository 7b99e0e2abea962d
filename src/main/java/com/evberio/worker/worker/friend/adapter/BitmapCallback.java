/*
 * Receives a built group avatar and shows it only if the ImageView still belongs to the row it was
 * requested for.
 */
package com.evberio.worker.worker.friend.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.worker.biz.task.GroupAvatarLoader;

final class BitmapCallback implements GroupAvatarLoader.AvatarCallback {

	BitmapCallback(GroupListAdapter groupListAdapter, ImageView imageView, ViewHolder helper, ImageQuery imageQuery) {
		outer = groupListAdapter;
		this.imageView = imageView;
		this.holder = helper;
		this.loader = imageQuery;
	}

	final GroupListAdapter outer;
	private final ViewHolder holder;
	private final ImageQuery loader;
	private final ImageView imageView;
	@Override
	public final void onAvatarReady(Bitmap bitmap) {
		// GroupListAdapter tags the image view with its row position. If the recycled view now
		// shows another row, for example tag 7 against position 3, the bitmap is dropped.
		if (((Integer) imageView.getTag()).intValue() == holder.getPosition()) 
			loader.id(imageView).image(bitmap);
	}
	
}
