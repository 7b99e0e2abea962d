/*
 * Removes a search history entry when its row's remove button is clicked, passing the row's
 * position at click time to SearchNearbyActivity.
 */
package com.evberio.worker.worker.home.adapter;

import android.view.View;

import com.evberio.common.adapter.ViewHolder;

/**
 * 最近联系人移除事件.
 */
final class RecentRemoveClickListener implements View.OnClickListener {

	final SearchRecentAdapter adapter;
	private final ViewHolder vh;
	
	RecentRemoveClickListener(SearchRecentAdapter adapter, ViewHolder vh){
		this.adapter = adapter;
		this.vh = vh;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.removeHistory(vh.getPosition());
	}

}
