/*
 * Handles a count response for the contact fragment. A positive count on code 1 starts the
 * fragment's LoadContactsTask, a failure code toasts the message, and the loading dialog is
 * dismissed in all cases.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class ContactCountCallback extends ResponseHandler {
    /**
     * Used by the fragment's SyncRemarkTask and by refreshFriends.
     */
    final ContactFragment fragment;

    ContactCountCallback(ContactFragment contactfragment, Context context) {
        super(context);
        fragment = contactfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        Integer integer = (Integer) obj;
        if (1 == i) {
            // A null or zero count skips the reload, so the list keeps its current rows.
            if (integer != null && integer.intValue() > 0) {
                (fragment.new LoadContactsTask()).execute(new Void[0]);
            }
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
        DialogUtils.dismissLoading();
    }
}
