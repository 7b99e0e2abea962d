/*
 * Handles a reply the same way as MainVersionCheckCallback. On code 1 with a non-null VersionInfo
 * it asks UpdateChecker to check for an update against MainActivity. Otherwise it does nothing,
 * and it never shows a toast or touches the loading dialog.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.UpdateChecker;

final class MainVersionUpdateCallback extends ResponseHandler {

    final MainActivity activity;

    MainVersionUpdateCallback(MainActivity mainactivity1, Context context) {
        super(context);
        activity = mainactivity1;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {

        VersionInfo versioninfo = (VersionInfo) obj;

        if (i == 1 && versioninfo != null) {
            UpdateChecker.getInstance().checkUpdate(activity, versioninfo);
        }
    }
}
