/*
 * Responds to a pick in the nearby picker by making that index the current cityIndex, refilling
 * the shared items list from the matching cityLists entry and refreshing the adapter so the list
 * shows it.
 */
package com.evberio.commonzp.view;

import java.util.Collection;

import com.evberio.commonzp.adapter.ItemSelectCallback;

final class NearbyProvinceSelectListener implements ItemSelectCallback {
    final NearbyView nearbyView;

    NearbyProvinceSelectListener(NearbyView view) {
        this.nearbyView = view;
    }

    @Override
    public final void onItemSelected(int i) {
        // An index at or past the end of cityLists is ignored, so cityIndex, items and the list
        // stay as they were.
        if (i < nearbyView.cityLists.size()) {
            nearbyView.cityIndex = i;
            nearbyView.items.clear();
            nearbyView.items.addAll((Collection) nearbyView.cityLists.get(i));
            nearbyView.adapter.notifyDataSetChanged();
        }
    }
}
