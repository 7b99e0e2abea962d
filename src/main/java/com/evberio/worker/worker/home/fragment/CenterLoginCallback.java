/*
 * Handles a login response for the center fragment. On result code 1 with a LoginInfo it refreshes
 * the fragment's info, and if the first sign point is positive it shows the sign dialog with that
 * value.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.LoginInfo;

final class CenterLoginCallback extends ResponseHandler {
    final CenterFragment fragment;

    CenterLoginCallback(CenterFragment centerfragment, Context context) {
        super(context);
        fragment = centerfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        // Any result code other than 1, or a null body, is ignored with no toast and no refresh.
        LoginInfo logininfo = (LoginInfo) obj;
        if (i == 1 && logininfo != null) {
            fragment.refreshInfo();
            if (logininfo.getFirstSignPoint() > 0) {
                CenterFragment.showSignDialog(fragment, logininfo.getFirstSignPoint());
            }
        }
    }
}
