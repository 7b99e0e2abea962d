/*
 * Shows the first page of a contact search and keeps the recent keyword list current. On a
 * non-empty result, the contact list replaces the history list and the keyword moves to the top of
 * history. On an empty result, the history list is shown again with a not-found message naming the
 * keyword.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * 搜索列表回调
 */
final class SearchResultCallback extends ResponseHandler {

    final SearchContactActivity activity;

    SearchResultCallback(SearchContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        NearFriendListInfo response = (NearFriendListInfo) resultData;
        DialogUtils.dismissLoading();
        // The button switches to cancel after every reply, whatever the outcome.
        activity.cancelMode = true;
        activity.rightButton.setText(R.string.resume_cancle);
        if (result == 1) {
            if (response != null) {
                // The old contacts are cleared whenever the body is present, even if the new page
                // is empty.
                activity.contacts.clear();
                if (response.getValues().size() > 0) {
                    activity.contacts.addAll(response.getValues());
                    activity.contactAdapter.notifyDataSetChanged();
                    activity.contactListView.setVisibility(View.VISIBLE);
                    activity.refreshView.setVisibility(View.VISIBLE);
                    activity.recentTitleText.setVisibility(View.GONE);
                    activity.recentListView.setVisibility(View.GONE);
                    // Earlier copies of the keyword are removed, so it appears once after being
                    // inserted at index 0.
                    for (int i = 0; i < activity.recentKeywords.size(); i++) {
                        String recentKeyword = (String) activity.recentKeywords.get(i);
                        if (recentKeyword.equals(activity.keyword)) {
                            activity.recentKeywords.remove(i);
                        }
                    }
                    // History holds at most ten keywords. With ten present, the entry at index 0
                    // is dropped before the new keyword is inserted at index 0, so the count stays
                    // at ten.
                    if (activity.recentKeywords.size() == 10) {
                        activity.recentKeywords.remove(0);
                    }
                    activity.recentKeywords.add(0, activity.keyword);
                    activity.recentAdapter.notifyDataSetChanged();
                    activity.recentTitleText.setVisibility(View.VISIBLE);
                } else {
                    // The empty case leaves the history list unchanged.
                    ToastUtils.showToast(activity, "没有关于 “" + activity.keyword + "” 的工人");
                    activity.contactListView.setVisibility(View.GONE);
                    activity.refreshView.setVisibility(View.GONE);
                    activity.recentTitleText.setVisibility(View.VISIBLE);
                    activity.recentListView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showToast(activity, hint);
            }
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
