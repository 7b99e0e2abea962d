/*
 * Applies one page of footprint results to FootprintActivity. It stops the loading dialog and the
 * pull-to-refresh spinner, stores the total page count and switches load-more. On page 1 it
 * replaces the list; on later pages it appends. pageIndex advances only when the page has values,
 * so an empty or failed reply leaves the next request on the same page.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

final class FootprintListCallback extends ResponseHandler {

    final FootprintActivity activity;

    FootprintListCallback(FootprintActivity footprintactivity, Context context) {
        super(context);
        activity = footprintactivity;
    }

    @Override
    public final void onResult(int code, String msg, String message, Object data) {

        // The cast happens before the code check, but info is read only on code 1.
        JobCollectionListInfo info = (JobCollectionListInfo) data;
        DialogUtils.dismissLoading();
        activity.listView.onRefreshComplete();

        if (code == 1) {

            activity.totalPages = info.getPage().getTotalPages();

            // Exactly one page turns loading more off; zero or several pages turn it on.
            if (activity.totalPages == 1) {
                activity.listView.disableLoadMore();
            } else {
                activity.listView.enableLoadMore();
            }

            if (info.getValues().size() > 0) {

                // Example: pageIndex 1 with 10 values clears the old items, adds the 10 and moves
                // pageIndex to 2. With pageIndex 2, the values are appended instead.
                if (activity.pageIndex == 1) {
                    activity.footprints.clear();
                }

                activity.footprints.addAll(info.getValues());
                activity.adapter.notifyDataSetChanged();

                activity.pageIndex = activity.pageIndex + 1;
            } else {

                if (activity.pageIndex == 1) {
                    activity.footprints.clear();
                    activity.adapter.notifyDataSetChanged();
                }

                ToastUtils.showToast(activity, message);
            }
        } else {

            ToastUtils.showToast(activity, message);
        }
    }
}
