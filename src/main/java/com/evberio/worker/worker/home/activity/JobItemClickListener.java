/*
 * Opens JobDetailActivity for a tapped nearby job and records which job it was in
 * footMarkPosition, which JobFootmarkHandler reads later.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

final class JobItemClickListener implements AdapterView.OnItemClickListener {

    final SearchNearbyActivity activity;

    JobItemClickListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
        // The list position counts header rows, so they are subtracted to index nearbyJobs: with
        // one header, position 3 maps to job 2.
        int index = position - activity.listView.getHeaderViewsCount();
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("jobId", ((JobNearbyInfo) activity.nearbyJobs.get(index)).getJobId());
        activity.startActivityForResult(intent, 1);
        activity.footMarkPosition = index;
    }
}
