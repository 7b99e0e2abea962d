package com.evberio.worker.worker.home.activity;

import com.evberio.commonzp.entity.Province;
import com.evberio.commonzp.widget.picker.PickerListener;

final class CityCallback implements PickerListener {
    
    final ProvinceBetaActivity activity;
    
    CityCallback(ProvinceBetaActivity activity, Province.City city) {
        this.activity = activity;
        this.city = city;
    }

    private final Province.City city;

    /**
     * The picked text becomes the second name and the picked town id is passed on. Both
     * coordinates are -1, as in the history town click.
     */
    @Override
    public final void onPicked(StringBuffer buffer, int position) {
        activity.cityCode = String.valueOf(city.getDataId());
        ProvinceBetaActivity.deliverResult(activity, -1f, -1f, city.getName(),
                String.valueOf(buffer), activity.cityCode, position);
    }
}
