/*
 * Click listener that forwards any click to the activity's deleteIntention(), whichever view was
 * clicked.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

final class HelpToFindClickListener implements View.OnClickListener {

    final HelpToFindActivity activity;

    HelpToFindClickListener(HelpToFindActivity helptofindactivity) {

        super();
        activity = helptofindactivity;
    }

    @Override
    public final void onClick(View view) {

        activity.deleteIntention();
    }
}
