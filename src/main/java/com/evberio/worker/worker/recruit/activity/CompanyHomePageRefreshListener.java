/*
 * Click handler that calls the home page activity's share() on each click.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

final class CompanyHomePageRefreshListener implements View.OnClickListener {

    final CompanyHomePageActivity activity;

    CompanyHomePageRefreshListener(CompanyHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.share();

    }
}
