/*
 * Handles the reply to an add-friend request sent from PeopleDetailsActivity. On code 1 it hides
 * the add-friend button and its divider, shows the remark row and switches the action bar to the
 * more menu. Any other code shows the server message in a toast.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

final class AddFriendCallback extends ResponseHandler {
    final PeopleDetailsActivity activity;

    AddFriendCallback(PeopleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String version, String message, Object obj) {
        // Runs before the code check, so the dialog opened by the add-friend tap closes on success
        // and on failure alike.
        DialogUtils.dismissLoading();
        if (code == 1) {
            ToastUtils.showToast(activity, R.string.add_friend_success);
            activity.straightLine.setVisibility(View.GONE);
            activity.addFriendButton.setVisibility(View.GONE);
            activity.remarkLayout.setVisibility(View.VISIBLE);
            activity.remarkLine.setVisibility(View.VISIBLE);
            activity.showMoreMenu();
        } else {
            ToastUtils.showToast(activity, message);
        }
    }
}
