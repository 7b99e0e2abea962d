/*
 * Handles a pick in the town list: it records the picked name, then, if a callback is set, finds
 * that town under the current province and city indexes and reports its data id as text together
 * with the name.
 */
package com.evberio.commonzp.view;

import com.evberio.commonzp.adapter.ItemSelectCallback;
import com.evberio.commonzp.entity.Province;

final class NearbyTownSelectListener implements ItemSelectCallback {
    final NearbyView nearbyView;

    NearbyTownSelectListener(NearbyView view) {
        this.nearbyView = view;
    }

    @Override
    public final void onItemSelected(int index) {
        // The name is stored even when no callback is set, so selectedName tracks the last pick
        // either way.
        nearbyView.selectedName = (String) nearbyView.items.get(index);
        if (nearbyView.callback != null) {
            NearbyView.NearbyCallback nearbyCallback = nearbyView.callback;
            // provinceIndex and cityIndex must still point at the province and city whose towns
            // fill items, or this index would pick a different town than the one shown.
            Province province = (Province) nearbyView.provinces.get(nearbyView.provinceIndex);
            nearbyCallback.onTownSelected(
                    new StringBuilder(String.valueOf(province.cities.get(nearbyView.cityIndex).towns.get(index).getDataId()))
                            .toString(), nearbyView.selectedName);
        }
    }
}
