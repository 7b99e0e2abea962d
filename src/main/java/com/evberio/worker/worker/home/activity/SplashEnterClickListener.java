/*
 * Leaves the splash screen for the main screen. It stores the first-launch flag as false, calls
 * MainActivity.skipSplash and starts MainActivity. It then finishes the splash activity so Back
 * does not return to it.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.common.utils.PreferenceUtils;

final class SplashEnterClickListener implements View.OnClickListener {
    final com.evberio.worker.worker.home.activity.SplashActivity activity;
    SplashEnterClickListener(com.evberio.worker.worker.home.activity.SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // 保存第一次启动的标记
        PreferenceUtils.put(activity, "SHARE_TEMP_INFOS", "splash_launch", false);
        MainActivity.skipSplash();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
