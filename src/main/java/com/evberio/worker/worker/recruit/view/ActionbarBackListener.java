/*
 * Finishes the hosting Activity when the action bar's back area is tapped, so the view's context
 * must be an Activity or the cast fails.
 */
package com.evberio.worker.worker.recruit.view;

import android.app.Activity;
import android.view.View;

final class ActionbarBackListener implements View.OnClickListener {
    final JobDetailActionbarView actionbarView;

    ActionbarBackListener(JobDetailActionbarView actionbarView){
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onClick(View v) {
        ((Activity) this.actionbarView.getContext()).finish();
    }
}
