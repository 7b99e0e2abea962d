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

            // totalCount holds pages, not items: it is the page total from the response.
            activity.totalCount = info.getPage().getTotalPages();

            // More than one page selects q(); one or zero pages select p().
            if (activity.totalCount > 1)
                activity.wantedListView.q();
            else
                activity.wantedListView.p();

            if (activity.page == 1) {

                activity.wantedList.clear();
                activity.wantedList.addAll(info.getValues());
                activity.adapter.notifyDataSetChanged();
            } else {

                activity.wantedList.addAll(info.getValues());
                activity.adapter.notifyDataSetChanged();
            }

            // Advanced even when the page came back empty, unlike the footprint list.
            activity.page = activity.page + 1;

            JobWantedActivity.updateTotal(activity);
            activity.countDisabledIntents();
        } else {

            activity.wantedListView.n();
            ToastUtils.showToast(activity, message);
        }

        // Both steps run on success and failure alike.
        DialogUtils.dismissLoading();
        activity.wantedListView.j();
    }
}
