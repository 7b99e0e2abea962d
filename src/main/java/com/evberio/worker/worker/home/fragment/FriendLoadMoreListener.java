/*
 * Reacts to the friend list's last item coming into view. It either shows the end of the list or
 * starts loading the next page.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class FriendLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final FriendFragment fragment;

	FriendLoadMoreListener(FriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		// pageNo already holds the next page to request, because FriendListCallback increments it
		// after each success. Example: with totalPages 3, loading page 3 leaves pageNo at 4, and 4
		// > 3 ends the list.
		if (fragment.pageNo > fragment.totalPages) {
			ToastUtils.showToast(fragment.getActivity(),
					fragment.getString(R.string.get_list_over));
			// Posted to the fragment's handler, so the footer update runs on a later pass of the
			// handler's looper rather than inside this callback.
			fragment.handler.post(new FriendLoadOverRunnable(this));
		} else {
			// Setting loadMode to 1 makes FriendListCallback play the success sound when this page
			// arrives.
			fragment.loadMode = 1;
			FriendFragment.loadNextPage(fragment);
		}
	}
}
