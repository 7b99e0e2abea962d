package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class FootprintRefreshListener
		implements PullToRefreshBase.d<ListView> {

	FootprintRefreshListener(FootprintActivity activity) {
		this.activity = activity;
	}

	/**
	 * b() refreshes the footprint list; a_() is left empty.
	 */
	@Override
	public final void b() {
		activity.refresh();
	}

	@Override
	public final void a_() {

	}

	final FootprintActivity activity;
}
