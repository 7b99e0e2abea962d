/*
 * Applies a page of nearby people to PeopleNearByFragment and ends the pull-to-refresh spinner
 * first. Code 0 is a failed load that rolls pageIndex back, code 1 carries data, and any other
 * code shows a toast and a load-error footer. It reads and writes pageIndex, pageOffset and
 * totalPages, which the refresh and load-more listeners also set.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class NearFriendListCallback extends ResponseHandler {
    final PeopleNearByFragment fragment;

    NearFriendListCallback(PeopleNearByFragment peoplenearbyfragment, Context context) {
        super(context);
        fragment = peoplenearbyfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        NearFriendListInfo nearfriendlistinfo = (NearFriendListInfo) obj;
        fragment.refreshListView.onRefreshComplete();
        // On code 0, pageIndex steps back by one but never below 1: page 3 becomes 2 and page 1
        // stays 1, which undoes the load-more increment.
        if (i == 0) {
            PeopleNearByFragment peoplenearbyfragment = fragment;
            int j;
            if (peoplenearbyfragment.pageIndex > 1) {
                j = fragment.pageIndex - 1;
            } else {
                j = fragment.pageIndex;
            }
            peoplenearbyfragment.pageIndex = j;
            ToastUtils.showToast(fragment.getActivity(), s1);
            return;
        }
        // totalPages is used as a flag set to 1 by both listeners. The success sound plays once
        // and the flag is cleared, even for error codes other than 0.
        if (1 == fragment.totalPages) {
            SoundPlayer.getInstance(fragment.getActivity()).play(R.raw.ref_success);
            fragment.totalPages = 0;
        }
        if (i == 1) {
            // Code 1 with a null body changes nothing.
            if (nearfriendlistinfo != null) {
                // A non-empty first page stores the total page count in pageOffset and turns
                // load-more off only when that total is 1, so a total of 4 keeps it on.
                if (nearfriendlistinfo.getValues().size() > 0 && fragment.pageIndex == 1) {
                    fragment.pageOffset = nearfriendlistinfo.getPage().getTotalPages();
                    if (fragment.pageOffset == 1) {
                        fragment.refreshListView.disableLoadMore();
                    } else {
                        fragment.refreshListView.enableLoadMore();
                    }
                    fragment.nearFriends.clear();
                    fragment.nearFriends.addAll(nearfriendlistinfo.getValues());
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
                // Later pages are appended to the list; an empty first page empties it.
                if (fragment.pageIndex == 1) {
                    fragment.nearFriends.clear();
                }
                fragment.nearFriends.addAll(nearfriendlistinfo.getValues());
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
            fragment.refreshListView.showLoadError();
            return;
        }
    }
}
