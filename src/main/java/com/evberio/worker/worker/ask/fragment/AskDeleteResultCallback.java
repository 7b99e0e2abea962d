/*
 * Receives the server's reply to a delete request: it always dismisses the loading indicator, then
 * on code 1 leaves the detail screen and otherwise shows the server message as a toast.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 删除结果回调
 */
final class AskDeleteResultCallback extends ResponseHandler {
    /**
     * The listener that sent the request; its fragment supplies the activity and the isFromPost
     * flag.
     */
    final AskDeleteDialogListener owner;

    AskDeleteResultCallback(
            AskDeleteDialogListener askdeletedialoglistener,
            Context activity) {
        super(activity);
        owner = askdeletedialoglistener;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        // Dismissed before the code is checked, so the indicator shown by AskDeleteDialogListener
        // never outlives the request.
        DialogUtils.dismissLoading();
        if (i == 1) {
            // When opened from a post, a "com.evberio.worker.action.post" broadcast is sent in place
            // of a result. Otherwise RESULT_OK (-1) is set. Both paths finish the activity.
            if (owner.fragment.isFromPost) {
                Intent intent = new Intent();
                intent.setAction("com.evberio.worker.action.post");
                owner.fragment.getActivity().sendBroadcast(intent);
                owner.fragment.getActivity().finish();
            } else {
                owner.fragment.getActivity().setResult(-1);
                owner.fragment.getActivity().finish();
            }
        } else {
            // s1 carries the message text shown to the user on failure.
            ToastUtils.showToast(owner.fragment.getActivity(), s1);
        }
    }
}
