/*
 * Holds only a FootprintActivity reference and forwards the list's refresh gestures to it. All
 * reload behaviour lives in the activity's refresh method.
 */
package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class FootprintRefreshListener
		implements PullToRefreshBase.OnRefreshListener<ListView> {

	FootprintRefreshListener(FootprintActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down refreshes the footprint list; pull-up is left empty.
	 */
	@Override
	public final void onPullDownToRefresh() {
		activity.refresh();
	}

	@Override
	public final void onPullUpToRefresh() {

	}

	final FootprintActivity activity;
}
