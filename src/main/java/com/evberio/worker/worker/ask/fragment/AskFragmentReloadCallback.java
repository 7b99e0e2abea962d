/*
 * Handles the response of a filtered ask request (city, categories and mode) for AskFragment,
 * updating its fields directly. A non-empty page with error code 1 sets totalPages and load-more,
 * then replaces askList on page 1 or appends on later pages, and reports filterMode to the page
 * listener. An empty page or any other code steps pageNo back, not below 1, and shows a no-data or
 * load-error state. The empty view is then shown or hidden by askList's size.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskCollectionInfo;

final class AskFragmentReloadCallback extends ResponseHandler {

	final AskFragment fragment;

	AskFragmentReloadCallback(AskFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onResult(int error, String errorEmsg, String msg,
			Object entity) {
		AskCollectionInfo list = (AskCollectionInfo) entity;
		// Runs before any branch so the loading dialog from applyFilter always closes.
		DialogUtils.dismissLoading();
		if (1 == error) {
			if (list != null && list.getValues() != null
					&& list.getValues().size() != 0) {
				fragment.totalPages = list.getPage().getTotalPages();
				if (fragment.totalPages > 1) {
					fragment.pullRefreshList.enableLoadMore();
				} else {
					fragment.pullRefreshList.disableLoadMore();
				}
				if (fragment.pageNo == 1) {
					fragment.askList.clear();
					fragment.askList.addAll(list.getValues());
					fragment.adapter.notifyDataSetChanged();
					// A fresh first page also scrolls back to the top.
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
				if (fragment.pageNo - 1 > 0)
					fragment.pageNo--;
				else
					fragment.pageNo = 1;
			}
		} else {
			fragment.pullRefreshList.showLoadError();
			fragment.pullRefreshList.onRefreshComplete();
			// The toast shows the third argument, msg.
			ToastUtils.showToast(fragment.getActivity(), msg);
			if (fragment.pageNo - 1 > 0)
				fragment.pageNo--;
			else
				fragment.pageNo = 1;
		}
		if (fragment.askList.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			// An empty list also turns load-more off, whatever totalPages says.
			fragment.pullRefreshList.disableLoadMore();
		} else {
			fragment.emptyView.setVisibility(View.GONE);
		}
	}
}
