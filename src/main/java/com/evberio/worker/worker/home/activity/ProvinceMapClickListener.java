/*
 * Starts a fresh location lookup on each click. It shows the loading dialog, stores a new
 * LocationHelper in the activity's locator field, and registers the activity itself as its
 * listener before starting.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DialogUtils;

final class ProvinceMapClickListener implements View.OnClickListener{
    
    final ProvinceBetaActivity activity;
    
    ProvinceMapClickListener(ProvinceBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 开启定位进度框
        DialogUtils.showLoading(activity);

        // 开始定位
        activity.locator = new LocationHelper(activity);
        activity.locator.setListener(activity);
        activity.locator.startLocation();
    }
}
