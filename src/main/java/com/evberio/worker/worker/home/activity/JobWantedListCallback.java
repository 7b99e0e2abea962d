/*
 * Applies one page of job-wanted results to JobWantedActivity. On code 1 it stores the total page
 * count in totalCount and switches load-more. It replaces the list on page 1 and appends on later
 * pages, then advances page and recounts disabled intentions. On failure it shows a load error and
 * a toast. Loading and the refresh spinner are stopped in both cases.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobWantedListInfo;

final class JobWantedListCallback extends ResponseHandler {

    final JobWantedActivity activity;

    JobWantedListCallback(JobWantedActivity jobwantedactivity, Context context) {
        super(context);
        activity = jobwantedactivity;
    }

    @Override
    public final void onResult(int code, String msg, String message, Object data) {

        JobWantedListInfo info = (JobWantedListInfo) data;

        if (code == 1) {

            activity.totalCount = info.getPage().getTotalPages();

            // More than one page turns loading more on; one or zero pages turn it off.
            if (activity.totalCount > 1)
                activity.wantedListView.enableLoadMore();
            else
                activity.wantedListView.disableLoadMore();

            if (activity.page == 1) {

                activity.wantedList.clear();
                activity.wantedList.addAll(info.getValues());
                activity.adapter.notifyDataSetChanged();
            } else {

                activity.wantedList.addAll(info.getValues());
                activity.adapter.notifyDataSetChanged();
            }

            // page advances even when the reply has no values. JobWantedLoadMoreListener compares
            // page with totalCount, so after page 2 of 2 it becomes 3 and further loads stop.
            activity.page = activity.page + 1;

            // recounted from zero over the whole list, so a deleted intention no longer blocks adding
            activity.disabledCount = 0;
            activity.countDisabledIntentions();
        } else {

            activity.wantedListView.showLoadError();
            ToastUtils.showToast(activity, message);
        }

        DialogUtils.dismissLoading();
        activity.wantedListView.onRefreshComplete();
    }
}
