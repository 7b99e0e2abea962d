/*
 * Handles the response of a nearby-asks request and writes the result straight into AskFragment's
 * fields. On status 1 with a non-empty page it records totalPages, toggles load-more, replaces
 * askList for page 1 or appends for later pages, and notifies the page listener. An empty or
 * failed page moves pageNo back by one, never below 1, so the next footer load asks for the same
 * page again. The empty view then follows askList's final size.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskCollectionInfo;

final class AskFragmentLoadCallback extends ResponseHandler {
	final AskFragment fragment;

	AskFragmentLoadCallback(AskFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onResult(int status, String requestCode,
			String responseMessage, Object entity) {
		AskCollectionInfo list = (AskCollectionInfo) entity;
		// Dismissed first so the loading dialog closes on every outcome, failures included.
		DialogUtils.dismissLoading();
		if (1 == status) {
			if (list != null && list.getValues() != null
					&& list.getValues().size() != 0) {
				fragment.totalPages = list.getPage().getTotalPages();
				// Load-more stays on only when the server reports more than one page.
				if (fragment.totalPages > 1) {
					fragment.pullRefreshList.enableLoadMore();
				} else {
					fragment.pullRefreshList.disableLoadMore();
				}
				if (fragment.pageNo == 1) {
					fragment.askList.clear();
					fragment.askList.addAll(list.getValues());
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.setSelection(0);
				} else {
					fragment.askList.addAll(list.getValues());
					fragment.adapter.notifyDataSetChanged();
				}
				fragment.pullRefreshList.onRefreshComplete();
				fragment.pageListener.onFilterChanged(fragment.filterMode);
			} else {
				fragment.pullRefreshList.showNoData();
				fragment.pullRefreshList.onRefreshComplete();
				if (fragment.pageNo == 1) {
					fragment.askList.clear();
					fragment.adapter.notifyDataSetChanged();
				}
				if (fragment.pageNo - 1 > 0) {
					// Example: an empty page 3 leaves pageNo at 2, and an empty page 1 keeps it at
					// 1.
					fragment.pageNo--;
				} else {
					fragment.pageNo = 1;
				}
			}
		} else {
			fragment.pullRefreshList.showLoadError();
			fragment.pullRefreshList.onRefreshComplete();
			ToastUtils.showToast(fragment.getActivity(), responseMessage);
			if (fragment.pageNo - 1 > 0) {
				fragment.pageNo--;
			} else {
				fragment.pageNo = 1;
			}
		}
		// Checked after every outcome, so a failed later page keeps earlier rows visible.
		if (fragment.askList.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.pullRefreshList.disableLoadMore();
		} else {
			fragment.emptyView.setVisibility(View.GONE);
		}
	}
}
