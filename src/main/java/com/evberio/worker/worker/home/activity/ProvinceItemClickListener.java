/*
 * Grid item listener that passes the clicked id, together with the full allCities list, to
 * ProvinceBetaActivity.handleCitySelected.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.commonzp.adapter.grid.ItemClickListener;

final class ProvinceItemClickListener implements ItemClickListener {
    final ProvinceBetaActivity activity;
    
    ProvinceItemClickListener(ProvinceBetaActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemClick(int id) {
        ProvinceBetaActivity.handleCitySelected(activity, id, activity.allCities);
    }
}
