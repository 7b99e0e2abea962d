package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class ContactCountCallback extends ResponseHandler {
    /**
     * Belongs to the fragment's SyncRemarkTask, and the fragment is reached through it.
     */
    final ContactFragment.SyncRemarkTask owner;

    ContactCountCallback(ContactFragment.SyncRemarkTask syncremarktask, Context context) {
        super(context);
        owner = syncremarktask;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        Integer integer = (Integer) obj;
        if (1 == i) {
            // Only a positive count starts a LoadContactsTask reload. Zero or null leaves the list
            // as is.
            if (integer != null && integer.intValue() > 0) {
                (owner.fragment.new LoadContactsTask()).execute(new Void[0]);
            }
        } else {
            ToastUtils.showToast(owner.fragment.getActivity(), s1);
        }
        DialogUtils.dismissLoading();
    }
}
