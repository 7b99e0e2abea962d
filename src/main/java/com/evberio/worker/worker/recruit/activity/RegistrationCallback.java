/*
 * Applies one page of registration results to RegistrationActivity. It ends the refresh and, on
 * success, replaces the list for page 1 or appends for later pages. Load-more is switched on or
 * off from totalPages. Success advances pageIndex even when the page is empty, while failure shows
 * the load error and hint without advancing.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class RegistrationCallback extends ResponseHandler {

	final RegistrationActivity activity;
	/** The page this response answers. */
	private final int page;

	RegistrationCallback(RegistrationActivity activity, Context context, int page) {
		super(context);
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint,
			Object responseEntity) {
		// A page that a refresh or an answered request of the same page has overtaken is dropped.
		if (page != activity.pageIndex) {
			return;
		}
		NearFriendListInfo nearFriend = (NearFriendListInfo) responseEntity;
		activity.refreshListView.onRefreshComplete();
		if (statusCode == 1) {
			if (nearFriend != null && nearFriend.getValues().size() > 0) {
				activity.cutCount = nearFriend.getPage().getCutCount();
				activity.totalPages = nearFriend.getPage().getTotalPages();
				// One page or fewer turns load-more off; for example, totalPages of 3 keeps it on.
				if (activity.totalPages <= 1) {
					activity.refreshListView.disableLoadMore();
				} else {
					activity.refreshListView.enableLoadMore();
				}

				if (activity.pageIndex == 1) {
					activity.nearFriends.clear();
					activity.nearFriends.addAll(nearFriend.getValues());
					activity.adapter.notifyDataSetChanged();
					// A fresh first page moves the list back to its top.
					activity.listView.setSelection(0);
				} else {
					activity.nearFriends.addAll(nearFriend.getValues());
					activity.adapter.notifyDataSetChanged();
				}

			} else {
				activity.refreshListView.disableLoadMore();
				ToastUtils.showToast(activity, R.string.no_more);
				// An empty first page clears the rows left from an earlier load.
				if (activity.pageIndex == 1) {
					activity.nearFriends.clear();
					activity.adapter.notifyDataSetChanged();
				}
			}
			activity.pageIndex++;
		} else {
			activity.refreshListView.showLoadError();
			ToastUtils.showToast(activity, hint);
		}
		DialogUtils.dismissLoading();
	}
}
