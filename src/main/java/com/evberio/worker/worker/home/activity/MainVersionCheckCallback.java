/*
 * On a successful reply, passes the version info to UpdateChecker for MainActivity. Failed replies
 * and replies without data are ignored without any message.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.UpdateChecker;

final class MainVersionCheckCallback extends ResponseHandler {

    final MainActivity activity;

    MainVersionCheckCallback(MainActivity mainactivity, Context context) {
        super(context);
        activity = mainactivity;
    }

    @Override
    public final void onResult(int code, String msg, String message, Object data) {

        VersionInfo versioninfo = (VersionInfo) data;

        // data is cast before this check, and a null VersionInfo on code 1 skips the update check.
        if (code == 1 && versioninfo != null) {

            UpdateChecker.getInstance().checkUpdate(activity, versioninfo);
        }
    }
}
