/*
 * Handles the response to a user lookup made from the contact fragment. On code 1 it opens
 * ChatActivity for the returned user; otherwise it toasts the server message. The loading dialog
 * is dismissed on every path.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.activity.ChatActivity;

final class ContactChatCallback extends ResponseHandler {
    final ContactFragment fragment;

    ContactChatCallback(ContactFragment contactfragment, Context context) {
        super(context);
        fragment = contactfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        WorkerUserBean workeruserbean = (WorkerUserBean) obj;
        if (1 == i) {
            // A success code with a null bean opens nothing and only dismisses the loading dialog.
            if (workeruserbean != null) {
                Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
                intent.putExtra("EXTRA_CHATTYPE", 0);
                // The chat object id is the numeric userId as a string, so 1024 becomes "1024".
                // Chat type 0 is passed unchanged.
                intent.putExtra("EXTRA_CHATOBJID", String.valueOf(workeruserbean.userId));
                fragment.startActivity(intent);
            }
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
        DialogUtils.dismissLoading();
    }
}
