/*
 * Click handler that opens JobWantedActivity and finishes the mission detail screen.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.home.activity.JobWantedActivity;

final class JobWantedClickListener implements View.OnClickListener {

    final MissionDetailActivity activity;
    
    JobWantedClickListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, JobWantedActivity.class));
        // Finishing here means pressing back from the new screen does not return to mission
        // detail.
        activity.finish();
    }
}
