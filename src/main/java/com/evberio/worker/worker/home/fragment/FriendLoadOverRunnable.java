/*
 * Posted when the friend list has no more pages. It switches the footer to the no-more-data state
 * and ends the refresh.
 */
package com.evberio.worker.worker.home.fragment;

final class FriendLoadOverRunnable implements Runnable {
	final FriendLoadMoreListener listener;

	FriendLoadOverRunnable(FriendLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.refreshList.showNoMoreData();
		listener.fragment.refreshList.onRefreshComplete();
	}
}
