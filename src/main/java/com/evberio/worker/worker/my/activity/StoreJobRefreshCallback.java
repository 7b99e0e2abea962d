package com.evberio.worker.worker.my.activity;

import android.content.Context;

/**
 * Pull-down refresh: page 1 replaces the list, as on the first load, and the header closes.
 */
final class StoreJobRefreshCallback extends StoreJobLoadCallback {

	StoreJobRefreshCallback(MyStoreJobActivity activity, Context context) {
		super(activity, context);
	}

	@Override
	void loaded() {
		activity.pullToRefreshView.onHeaderRefreshComplete();
	}
}
