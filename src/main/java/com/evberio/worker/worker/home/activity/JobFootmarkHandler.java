/*
 * Handler that ignores the message contents. On any message it sets the footmark flag to 1 on the
 * job at the activity's footMarkPosition and redraws the nearby list. footMarkPosition must
 * already point at a valid job.
 */
package com.evberio.worker.worker.home.activity;

import android.os.Handler;
import android.os.Message;

import com.evberio.worker.entity.net.JobNearbyInfo;

final class JobFootmarkHandler extends Handler {
    
    final SearchNearbyActivity activity;

    JobFootmarkHandler(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ((JobNearbyInfo) activity.nearbyJobs.get(activity.footMarkPosition)).setIsfootmark(1);
        activity.nearbyAdapter.notifyDataSetChanged();
    }
}
