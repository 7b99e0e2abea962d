/*
 * For a single-page list, undoes the load-more page increment (never going below 1), turns load
 * more off and ends the refresh state.
 */
package com.evberio.worker.worker.sign.fragment;

final class RefreshEndRunnable implements Runnable {
	final PointFragment fragment;

	RefreshEndRunnable(PointFragment repluFragment) {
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
		this.fragment.listView.disableLoadMore();
		this.fragment.listView.onRefreshComplete();
	}
}
