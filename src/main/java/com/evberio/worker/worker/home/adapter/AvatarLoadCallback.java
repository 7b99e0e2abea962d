/*
 * Receives a group avatar bitmap from GroupAvatarLoader and puts it into a recent-conversation
 * row's icon, but only if that row still shows the same position.
 */
package com.evberio.worker.worker.home.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.worker.biz.task.GroupAvatarLoader;

/**
 * 头像加载回调.
 */
final class AvatarLoadCallback implements GroupAvatarLoader.AvatarCallback {
	
	final MessageRecentAdapter adapter;
	private final ImageView icon;
	private final ViewHolder vh;
	private final ImageQuery aq;
	
	AvatarLoadCallback(MessageRecentAdapter adapter, ImageView icon, ViewHolder vh, ImageQuery aq){
		this.adapter = adapter;
		this.icon = icon;
		this.vh = vh;
		this.aq = aq;
	}
	
	@Override
	public void onAvatarReady(Bitmap bitmap) {
		// The tag is the position bindView stored before starting the load; if the list reused
		// this row for another position in the meantime, the bitmap is dropped.
		int tag = (int) icon.getTag();
		// 条目未被复用时才设置头像
		if(vh.getPosition() == tag){
			aq.id(icon).image(bitmap);
		}
	}
}
