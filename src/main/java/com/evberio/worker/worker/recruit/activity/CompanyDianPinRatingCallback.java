/*
 * Handles one page of company ratings. It updates the page count and the load-more state, and
 * shows the header summary on the first page. It appends rows to the shared ratingList and
 * advances pageIndex. Every path ends with onRefreshComplete() so the pull indicator never stays
 * spinning.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.RatingFromUserInfo;
import com.evberio.worker.entity.net.RatingInfo;

import java.util.List;

final class CompanyDianPinRatingCallback extends ResponseHandler {

    final CompanyDianPinActivity activity;

    CompanyDianPinRatingCallback(CompanyDianPinActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String status, String msg, Object obj) {
        RatingInfo state = (RatingInfo) obj;
        // Dismissed before any branch so each outcome closes the loading dialog.
        DialogUtils.dismissLoading();
        if (code == 1) {
            if (state != null && state.getValues() != null) {
                activity.totalPages = state.getPage().getTotalPages();
                // Exactly 1 page turns loading more off; any other count, including 0, turns it on.
                if (activity.totalPages == 1) {
                    activity.refreshListView.disableLoadMore();
                } else {
                    activity.refreshListView.enableLoadMore();
                }

                RatingInfo.Values values = state.getValues();
                List<RatingFromUserInfo> list = values.getCommentList();
                // The summary is stored on every successful page, but the header is only redrawn
                // from it on page 1.
                activity.commentInfo = values.getCompanyComment();

                if (activity.pageIndex == 1 && null != activity.commentInfo) {
                    activity.headerView.setVisibility(View.VISIBLE);
                    activity.publishImage.setVisibility(View.VISIBLE);

                    CompanyDianPinActivity.showCommentHeader(activity);

                }

                if (list != null && list.size() > 0) {
                    // Page 1 replaces the list, for example after a pull-down refresh. Later pages
                    // append to it.
                    if (activity.pageIndex == 1) {
                        activity.ratingList.clear();
                    }
                    activity.ratingList.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                    // pageIndex only advances when rows arrive. With pageIndex 2 and five rows
                    // returned, the next request asks for page 3.
                    activity.pageIndex++;
                } else {
                    // An empty first page still clears stale rows. An empty later page keeps what
                    // is shown and only marks the end.
                    if (activity.pageIndex == 1) {
                        activity.ratingList.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.refreshListView.showNoMoreData();
                    ToastUtils.showToast(activity, R.string.get_list_over);
                }
                activity.refreshListView.onRefreshComplete();
            } else {
                // Here a toast is shown and the refresh is completed.
                ToastUtils.showToast(activity, msg);
                activity.refreshListView.onRefreshComplete();
            }
        } else {
            ToastUtils.showToast(activity, msg);
            // The error state comes only from a non-1 code. A code-1 reply with no values only
            // shows a toast.
            activity.refreshListView.showLoadError();
            activity.refreshListView.onRefreshComplete();
        }
    }
}
