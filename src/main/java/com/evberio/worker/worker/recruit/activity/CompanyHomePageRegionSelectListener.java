/*
 * Handles picks from the two-level hometown picker. A province pick is appended to hometownBuilder
 * followed by a comma. If the province has cities, the city list opens as level 2 with this same
 * listener. Otherwise the province name alone becomes the field text. The final step trims the
 * trailing comma, clears the builder and stores the chosen entry's data id in scrollOffset.
 */
package com.evberio.worker.worker.recruit.activity;

import com.evberio.commonzp.entity.Province;
import com.evberio.worker.common.ui.ListPickerDialog;

final class CompanyHomePageRegionSelectListener implements ListPickerDialog.PickListener {

    final CompanyHomePageActivity activity;

    CompanyHomePageRegionSelectListener(CompanyHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(String listType, String selectedName, boolean isEmpty,
            int selectedId, int cacheId) {

        // Picks from any list type other than "hometown" are ignored.
        if (listType.equals("hometown")) {
            activity.hometownBuilder.append(selectedName + ",");
            // Level 1 is the province list; a province with cities opens the city list next
            if (cacheId == 1) {
                // selectedId is used as an index into the provinces list, so it must match the
                // order the picker was shown with.
                if (((Province) activity.provinces.get(selectedId)).cities.size() != 0) {
                    activity.cacheHelper
                            .show(activity, ((Province) activity.provinces.get(selectedId)).cities, this,
                                    listType, false, true, 2);
                    // Stored so the level-2 pick can look up the chosen city by its index.
                    activity.cities = ((Province) activity.provinces.get(selectedId)).cities;
                } else {
                    // Drops the trailing comma. For example, builder "P," becomes "P", and the
                    // builder is emptied for the next pick.
                    activity.hometownText.setText(activity.hometownBuilder.toString()
                            .substring(0, activity.hometownBuilder.toString().length() - 1));
                    activity.hometownBuilder.delete(0, activity.hometownBuilder.length());
                    activity.scrollOffset = ((Province) activity.provinces.get(selectedId)).getDataId();
                }
            } else {
                // City pick: builder "P,C," becomes field text "P,C", and scrollOffset takes the
                // city's data id.
                activity.hometownText.setText(activity.hometownBuilder.toString()
                        .substring(0, activity.hometownBuilder.toString().length() - 1));
                activity.hometownBuilder.delete(0, activity.hometownBuilder.length());
                activity.scrollOffset = ((Province.City) activity.cities.get(selectedId)).getDataId();
            }
        }
    }
}
