package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * Next page of nearby people, appended to the list. On failure the page number goes back so the
 * same page is asked for again.
 */
final class LoadMoreNearFriendsCallback extends ResponseHandler<NearFriendListInfo> {
    final PeopleNearByActivity activity;

    LoadMoreNearFriendsCallback(PeopleNearByActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, String code, String msg, NearFriendListInfo info) {
        activity.refreshView.onFooterRefreshComplete();
        if (status == 1 && info != null) {
            activity.nearbyFriends.addAll(info.getValues());
            activity.nearbyAdapter.notifyDataSetChanged();
        } else {
            activity.pageNumber = activity.pageNumber - 1;
            ToastUtils.showToast(activity, msg);
        }
    }
}
