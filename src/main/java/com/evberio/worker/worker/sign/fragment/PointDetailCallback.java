/*
 * Handles the server response for one page of point history and updates the owning PointFragment's
 * list, page counter and load-more footer. On success it records the total page count, resets the
 * list when the page is 1 and appends the page's records. On failure it rolls the page counter
 * back and reports the error. Every response ends the list's refresh state.
 */
package com.evberio.worker.worker.sign.fragment;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.PointDetailInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;

import java.util.List;

final class PointDetailCallback extends ResponseHandler {
    final PointFragment fragment;

    PointDetailCallback(PointFragment repluFragment, Context context) {
	super(context);
	this.fragment = repluFragment;
    }

    @Override
    public final void onResult(int status, String code, String message, Object response) {
	PointDetailListInfo resultInfo = (PointDetailListInfo) response;
	if (status == 1) {
	    this.fragment.detailListInfo = resultInfo;
	    fragment.totalPages = resultInfo.getPage().getTotalPages();
	    List<PointDetailInfo> list = this.fragment.detailListInfo.getValues()
		    .getPointDetail();
	    // The footer is chosen from totalPages before the page-1 branch below runs. That branch
	    // disables load more again, so a first page always ends with load more off.
	    if (fragment.totalPages == 1)
		this.fragment.listView.disableLoadMore();
	    else if (this.fragment.page > fragment.totalPages) {
		this.fragment.listView.showNoMoreData();
	    } else {
		this.fragment.listView.enableLoadMore();
	    }
	    if (this.fragment.page == 1) {		
		this.fragment.refreshableListView
			.smoothScrollToPosition(0);
		this.fragment.listView.disableLoadMore();
		// The rule URL is taken only from page-1 responses. RuleClickListener reads it from the
		// first tab.
		this.fragment.ruleUrl = this.fragment.detailListInfo
			.getValues().getPointInfo().getPointRuleUrl();
		this.fragment.items.clear();
	    }
	    this.fragment.items.addAll(list);
	    this.fragment.adapter.notifyDataSetChanged();
	    // an empty page rolls the page counter back
	    if (list.size() == 0) {
		PointFragment localFragment = this.fragment;
		int i;
		if (this.fragment.page - 1 <= 0) {
		    i = 1;
		    localFragment.page = i;
		} else {
		    localFragment = this.fragment;
		    i = this.fragment.page;
		    localFragment.page = (i - 1);
		}
	    }
	} else {
	    // A failed request gives back the page it tried to load. For example, a failed page 3
	    // leaves page at 2, so the next scroll to the end asks for page 3 again.
	    PointFragment localFragment2 = this.fragment;
	    int j;
	    if (this.fragment.page - 1 <= 0) {
		j = 1;
		localFragment2.page = j;
	    } else {
		localFragment2 = this.fragment;
		j = this.fragment.page;
		localFragment2.page = (j - 1);
	    }
	    this.fragment.listView.showLoadError();
	    ToastUtils.showToast(this.fragment.getActivity(), message);
	}
	this.fragment.listView.onRefreshComplete();
    }

}
