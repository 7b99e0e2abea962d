/*
 * Click handler that opens the province picker for the hometown field, starting the two-level
 * choice handled by the region-select listener.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

final class CompanyHomePageHometownListener implements View.OnClickListener {

    final CompanyHomePageActivity activity;

    CompanyHomePageHometownListener(CompanyHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The last argument 1 is the level that CompanyHomePageRegionSelectListener checks as
        // cacheId to tell a province pick from a city pick.
        activity.cacheHelper
                .show(activity, activity.provinces, activity.cacheListener, "hometown",
                        false, true, 1);
    }
}
