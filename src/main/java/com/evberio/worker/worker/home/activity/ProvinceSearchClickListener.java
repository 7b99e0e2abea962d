/*
 * Delivers the chosen city through deliverResult, using the activity's stored coordinates and city
 * code with an empty second name and position -1. A click does nothing while no city name is set.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

import com.evberio.common.utils.StringUtils2;

final class ProvinceSearchClickListener implements View.OnClickListener{
    
    final ProvinceBetaActivity activity;
    
    ProvinceSearchClickListener(ProvinceBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!StringUtils2.isEmpty(activity.selectedCityName)) {
            ProvinceBetaActivity.deliverResult(activity, activity.lon, activity.lat,
                    activity.selectedCityName, "", activity.cityCode, -1);
        }
    }
}
