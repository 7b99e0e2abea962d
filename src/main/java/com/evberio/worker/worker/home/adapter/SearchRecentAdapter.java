/*
 * Shows saved search keywords, one per row, each with a remove button whose
 * RecentRemoveClickListener asks the owning SearchNearbyActivity to delete that entry.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.worker.home.activity.SearchNearbyActivity;

import java.util.List;

/**
 * 搜索最近联系人适配器.
 */
public final class SearchRecentAdapter extends BaseAdapter2 {

	SearchNearbyActivity activity;
	
	public SearchRecentAdapter(Context context, List<String> data_arr) {
		super(context, data_arr, R.layout.search_neayby_item);
		// The context must be a SearchNearbyActivity, or this cast throws ClassCastException when
		// the adapter is built.
		activity = (SearchNearbyActivity) context;
	}
	
	@Override
	public void convert(ViewHolder vh, Object item) {
		final String key = (String) item;
		TextView tv = (TextView) vh.getView(R.id.contact_recently_item_text);
		tv.setText(key);
		RelativeLayout remove = (RelativeLayout) vh.getView(R.id.contact_recently_item_remove);
		remove.setOnClickListener(new RecentRemoveClickListener(this, vh));
	}
	
	
	/**
	 * 释放资源
	 */
	public final void release(){
		// Drops the activity reference so the adapter no longer holds the screen.
		activity = null;
	}
	
}
