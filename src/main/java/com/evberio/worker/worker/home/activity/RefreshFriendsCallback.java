package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * First page of nearby people after a new location fix: the two recent people stay on top and the
 * result follows. On failure the page shown before the refresh is kept.
 */
final class RefreshFriendsCallback extends ResponseHandler<NearFriendListInfo> {
    final PeopleNearByActivity activity;

    RefreshFriendsCallback(PeopleNearByActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, String code, String msg, NearFriendListInfo info) {
        DialogUtils.dismissLoading();
        activity.refreshView.onHeaderRefreshComplete();
        if (status == 1 && info != null) {
            activity.nearbyFriends.clear();
            if (activity.recentFriends != null && activity.recentFriends.size() > 1) {
                activity.nearbyFriends.addAll(activity.recentFriends);
            }
            activity.nearbyFriends.addAll(info.getValues());
            activity.nearbyAdapter.notifyDataSetChanged();
        } else {
            activity.pageNumber = activity.previousPage;
            ToastUtils.showToast(activity, msg);
        }
    }
}
