/*
 * Applies one page of nearby-friend results to a FriendFragment's list, paging state and
 * pull-to-refresh footer. Page 1 replaces the list and scrolls to the top, while later pages are
 * appended. After every successful response pageNo moves forward by one, which is the value
 * FriendLoadMoreListener checks against totalPages. The loading dialog is dismissed and the
 * refresh is marked complete on every path.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class FriendListCallback extends ResponseHandler {
	final FriendFragment fragment;
	/**
	 * Picks which empty-result toast to show: the hire-specific message when true, the generic
	 * no-result message otherwise.
	 */
	private final boolean hireMode;

	FriendListCallback(final FriendFragment fragment, Context context,
			boolean hireMode) {
		super(context);
		this.fragment = fragment;
		this.hireMode = hireMode;
	}

	@Override
	public void onResult(int status, String code, String message,
			Object response) {
		NearFriendListInfo info = (NearFriendListInfo) response;
		// loadMode 1 marks a load started by a pull or a scroll to the end. The success sound
		// plays once and the mode drops back to 0, whatever the status, so a later load that did
		// not set the mode stays silent.
		if (fragment.loadMode == 1) {
			SoundPlayer.getInstance(fragment.getActivity()).play(
					R.raw.ref_success);
			fragment.loadMode = 0;
		}
		if (status == 1) {
			if (info != null && info.getValues().size() > 0) {
				fragment.totalPages = info.getPage().getTotalPages();
				// With a single page there is nothing more to fetch, so the load-more footer is
				// turned off. Any other page count turns it back on.
				if (fragment.totalPages == 1) {
					fragment.refreshList.disableLoadMore();
				} else {
					fragment.refreshList.enableLoadMore();
				}
				if (fragment.pageNo == 1) {
					fragment.friends.clear();
					fragment.friends.addAll(info.getValues());
					fragment.adapter.notifyDataSetChanged();
					fragment.scrollToTop();
				} else {
					fragment.friends.addAll(info.getValues());
					fragment.adapter.notifyDataSetChanged();
				}
			} else {
				// Only a first-page request clears the list when the result is empty. An empty
				// later page keeps the rows already shown.
				if (fragment.pageNo == 1) {
					fragment.friends.clear();
					fragment.adapter.notifyDataSetChanged();
				}
				fragment.refreshList.disableLoadMore();
				if (hireMode) {
					ToastUtils.showToast(
							fragment.getActivity(),
							fragment.getString(R.string.no_people_to_hire));
				} else {
					ToastUtils.showToast(fragment.getActivity(),
							fragment.getString(R.string.no_result));
				}
			}
			// Runs for full and empty results alike. Example: after page 1 of 3 succeeds, pageNo
			// becomes 2, which is the next page to request.
			fragment.pageNo++;
		} else {
			// On failure pageNo stays the same, so the next attempt asks for the same page again.
			fragment.refreshList.showLoadError();
			ToastUtils.showToast(fragment.getActivity(), message);
		}
		DialogUtils.dismissLoading();
		fragment.refreshList.onRefreshComplete();

	}
}
