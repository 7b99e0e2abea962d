/*
 * Passes a successful version reply (status 1 with a non-null VersionInfo) to UpdateChecker, using
 * the stored screen context. Failures and empty replies are dropped without any message.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.UpdateChecker;

final class VersionCheckCallback extends ResponseHandler {
    // UnLoginActivity or NoLoginActivity: the screen the update dialogs open on
    final Context activity;
    /**
     * Takes two contexts: the first is kept for the update check, and the second goes to
     * ResponseHandler.
     */
    VersionCheckCallback(Context activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public final void onResult(int status, String tips, String msg, Object data) {
        VersionInfo versionInfo = (VersionInfo) data;
        if (status == 1 && versionInfo != null) {
            UpdateChecker.getInstance().checkUpdate(activity, versionInfo);
        }
    }
}
