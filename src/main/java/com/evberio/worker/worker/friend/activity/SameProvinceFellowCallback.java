/*
 * Handles one page of fellow results for CompanyFellowActivity. Page 1 replaces the list and
 * installs a new NearFriendAdapter, while later pages are appended to the list and the existing
 * adapter is notified. The total page count from the reply becomes the activity's pageCount.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

final class SameProvinceFellowCallback extends ResponseHandler {
    final CompanyFellowActivity activity;

    SameProvinceFellowCallback(CompanyFellowActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String version, String message, Object obj) {
        NearFriendListInfo friendListInfo = (NearFriendListInfo) obj;
        // Both refresh indicators stop first, so a failed or empty reply never leaves the header
        // or footer spinning.
        activity.pullRefreshView.onHeaderRefreshComplete();
        activity.pullRefreshView.onFooterRefreshComplete();
        if (code == 1) {
            // An empty or missing page shows a toast and leaves pageCount as it was; on page 1 it
            // also empties the list.
            if (friendListInfo == null || friendListInfo.getValues().size() <= 0) {
                // The adapter is null until page 1 first returns results, so only a list already
                // on screen is emptied.
                if (activity.pageNo == 1 && activity.adapter != null) {
                    activity.companyFellows.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                ToastUtils.showToast(activity, activity.getString(R.string.no_fellow));
            } else {
                activity.pageCount = friendListInfo.getPage().getTotalPages();
                if (activity.pageNo == 1) {
                    activity.companyFellows.clear();
                    activity.companyFellows.addAll(friendListInfo.getValues());
                    // A new adapter is built for each page 1, so a later page must follow a page 1
                    // that had results, or adapter is still null.
                    activity.adapter = new NearFriendAdapter(activity, activity.companyFellows);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.companyFellows.addAll(friendListInfo.getValues());
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(activity, message);
        }
        // Runs last for every code, after any toast.
        DialogUtils.dismissLoading();
    }
}
