/*
 * Back-button handler that saves the loaded ratings for the job-detail view and then closes the
 * ratings screen.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

final class CompanyDianPinBackListener implements View.OnClickListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinBackListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Runs before finish() so the activity's rating data is still in place when it is cached.
        activity.cacheRatingsForJobDetail();
        activity.finish();
    }
}
