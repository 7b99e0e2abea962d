/*
 * Close handler for the overlay view on the ratings screen. It detaches the view from its parent,
 * then lets the activity clear it.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;
import android.view.ViewGroup;

final class CompanyDianPinRemoveListener implements View.OnClickListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinRemoveListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((ViewGroup) activity.bootView.getParent()).removeView(activity.bootView);
        // Removal reads activity.bootView, so it is done before the static clearBootView helper
        // runs.
        CompanyDianPinActivity.clearBootView(activity);
    }
}
