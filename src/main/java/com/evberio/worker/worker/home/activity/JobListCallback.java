/*
 * Applies a page of nearby-job search results to SearchNearbyActivity. When isRefresh is set, it
 * first moves the keyword to the front of the history list. On status 1 it replaces the job list
 * (page 1) or appends to it, sets load-more from the total page count and advances pageIndex. Any
 * other status shows the load error and the server message. The refresh indicator always stops
 * first, and the loading dialog is always dismissed last.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearJobListInfo;

final class JobListCallback extends ResponseHandler {
    final SearchNearbyActivity activity;

    JobListCallback(SearchNearbyActivity activity, Context context,
            boolean refresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = refresh;
    }

    /**
     * Only when this is true is the keyword recorded in the history list.
     */
    private final boolean isRefresh;

    @Override
    public final void onResult(int callbackStatus, String actionId, String msg,
            Object extra) {
        NearJobListInfo nearJobList = (NearJobListInfo) extra;
        activity.refreshListView.onRefreshComplete();
        if (isRefresh) {
            activity.isSearchMode = true;
            activity.actionRightButton
                    .setText(R.string.employ_dialog_cancel);
            // Matching earlier entries are removed, so the keyword moves to the front rather than
            // being listed again further down.
            for (int i = 0; i < activity.historyKeywords.size(); i++) {
                if (activity.historyKeywords.get(i).equals(activity.keyword)) {
                    activity.historyKeywords.remove(i);
                }
            }
            // When the list is full, the last (oldest) entry is dropped. With maxHistory 10 and 10
            // entries, index 9 goes, and adding the new keyword brings the count back to 10.
            if (activity.historyKeywords.size() == activity.maxHistory) {
                activity.historyKeywords.remove(activity.maxHistory - 1);
            }
            activity.historyKeywords.add(0, activity.keyword);
            activity.historyAdapter.notifyDataSetChanged();
        }
        if (callbackStatus == 1) {
            if (null != nearJobList
                    && nearJobList.getValues().size() > 0) {
                activity.totalPages = nearJobList.getPage().getTotalPages();
                // One page or fewer turns loading more off; more pages turn it on.
                if (activity.totalPages <= 1) {
                    activity.refreshListView.disableLoadMore();
                } else {
                    activity.refreshListView.enableLoadMore();
                }
                // Page 1 is a new result set. The search box is emptied and its hint shows the
                // count and keyword. The results view then replaces the history and hot-word
                // panels.
                if (activity.pageIndex == 1) {
                    activity.nearbyJobs.clear();
                    activity.searchEdit.setText("");
                    String total = "";
                    // Counts above 200 are capped in the hint, so 350 shows as 200+ and 150 shows
                    // as 150.
                    if (nearJobList.getPage().getTotalCount() > 200) {
                        total = "200+";
                    } else {
                        total = nearJobList.getPage().getTotalCount()
                                + "";
                    }
                    activity.searchEdit.setHint(total + "条记录"
                            + "    " + activity.keyword);
                    activity.nearbyJobs.addAll(nearJobList
                            .getValues());
                    activity.nearbyAdapter.notifyDataSetChanged();
                    activity.listView.setSelection(0);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.refreshListView
                            .setVisibility(View.VISIBLE);
                    activity.recentlyTitle.setVisibility(View.GONE);
                    activity.recentListView.setVisibility(View.GONE);
                    activity.hotLayout.setVisibility(View.GONE);
                    activity.hotTitle.setVisibility(View.GONE);
                } else {
                    activity.nearbyJobs.addAll(nearJobList
                            .getValues());
                    activity.nearbyAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty or null page still counts as status 1, so pageIndex advances below. On
                // page 1 it empties the list.
                if (activity.pageIndex == 1) {
                    activity.nearbyJobs.clear();
                    activity.nearbyAdapter.notifyDataSetChanged();
                }
                activity.refreshListView.disableLoadMore();
                ToastUtils.showToast(activity, R.string.no_more);
            }
            activity.pageIndex++;
        } else {
            activity.refreshListView.showLoadError();
            ToastUtils.showToast(activity, msg);
        }
        DialogUtils.dismissLoading();
    }
}
