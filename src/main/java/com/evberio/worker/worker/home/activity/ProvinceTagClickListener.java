/*
 * The clicked view's tag must hold an Integer id, which is handed with the hotCities list to
 * ProvinceBetaActivity.handleCitySelected.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

final class ProvinceTagClickListener implements View.OnClickListener {
    
    final ProvinceBetaActivity activity;
    
    ProvinceTagClickListener(ProvinceBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Integer id = (Integer) v.getTag();
        ProvinceBetaActivity.handleCitySelected(activity, id, activity.hotCities);
    }
}
