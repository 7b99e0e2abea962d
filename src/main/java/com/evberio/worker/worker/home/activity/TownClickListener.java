/*
 * Delivers a history town when its view is clicked. The view's Integer tag indexes historyTowns.
 * The town name holds two parts joined by "@#", so "A@#B" gives the two names A and B. These are
 * passed with coordinates -1, and the town's id serves as both the city code and the position.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

import com.evberio.commonzp.entity.Province;

final class TownClickListener implements View.OnClickListener {
    
    final ProvinceBetaActivity activity;
    
    TownClickListener(ProvinceBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Integer id = (Integer) v.getTag();
        Province.Town town = activity.historyTowns.get(id);
        String townName = town.getName();
        String[] split = townName.split("@#");
        activity.cityCode = String.valueOf(town.getDataId());
        ProvinceBetaActivity.deliverResult(activity, -1, -1, split[0],
                split[1], activity.cityCode, town.getDataId());
    }
}
