/*
 * Undoes the page increment made when load-more ran past the last page, never going below 1. It
 * then shows the no-more-data footer and ends the refresh.
 */
package com.evberio.worker.worker.sign.fragment;

final class NoMoreDataRunnable implements Runnable {
	final PointFragment fragment;

	NoMoreDataRunnable(PointFragment repluFragment) {
		this.fragment = repluFragment;
	}

	@Override
	public final void run() {
		PointFragment localFragment = this.fragment;
		int i;
		if (this.fragment.page - 1 <= 0) {
			i = 1;
			localFragment.page = i;
		} else {
			localFragment = this.fragment;
			int j = this.fragment.page;
			localFragment.page = (j - 1);
		}
		this.fragment.listView.showNoMoreData();
		this.fragment.listView.onRefreshComplete();
	}
}
