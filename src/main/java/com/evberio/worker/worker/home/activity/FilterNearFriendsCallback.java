/*
 * Handles the response to a filtered search for nearby people and writes the result into
 * PeopleNearByActivity's shared fields: pageNumber, the nearbyFriends list and its adapter.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * First page of nearby people under new filter values: replaces the list, and later pages
 * continue from page 1.
 */
final class FilterNearFriendsCallback extends ResponseHandler<NearFriendListInfo> {
    final PeopleNearByActivity activity;

    FilterNearFriendsCallback(PeopleNearByActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, String code, String msg, NearFriendListInfo info) {
        DialogUtils.dismissLoading();
        if (status == 1 && info != null) {
            activity.pageNumber = 1;
            // Clearing first also drops any recent people that a refresh placed on top of the
            // list.
            activity.nearbyFriends.clear();
            activity.nearbyFriends.addAll(info.getValues());
            activity.nearbyAdapter.notifyDataSetChanged();
        } else {
            // On failure the list and the page number stay as they were, and only the message is
            // shown.
            ToastUtils.showToast(activity, msg);
        }
    }
}
