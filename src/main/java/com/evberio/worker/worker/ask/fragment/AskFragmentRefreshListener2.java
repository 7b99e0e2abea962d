/*
 * Advances the fragment's page number when the last list item shows, and loads that page unless it
 * passes a known page total.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class AskFragmentRefreshListener2 implements PullToRefreshBase.OnLastItemVisibleListener {

	final AskFragment fragment;

	AskFragmentRefreshListener2(AskFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onLastItemVisible() {
		fragment.pageNo++;
		// A totalPages of zero means no total is known yet, so the page loads without the bound
		// check.
		if (fragment.totalPages != 0) {
			if (fragment.pageNo > fragment.totalPages) {
				fragment.handler.post(new AskFragmentRefreshTask(this));
				// Rolls back the increment so pageNo stays on the last real page, e.g. 4 of 4
				// rather than 5.
				fragment.pageNo--;
				return;
			}
		}
		fragment.loadAsks(fragment.cityCode, fragment.categoryNames);
	}
}
