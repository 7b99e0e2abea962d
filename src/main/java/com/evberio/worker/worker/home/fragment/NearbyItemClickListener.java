/*
 * Opens the job detail screen for a tapped nearby job and stores the job's data index in
 * footPosition. Rows whose item is not a JobNearbyInfo are ignored.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

final class NearbyItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyFragment fragment;

    NearbyItemClickListener(NearbyFragment nearbyfragment) {
        fragment = nearbyfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Object obj = adapterview.getItemAtPosition(i);
        if (obj instanceof JobNearbyInfo) {
            JobNearbyInfo jobnearbyinfo = (JobNearbyInfo) obj;
            Intent intent = new Intent(fragment.getActivity(), JobDetailActivity.class);
            intent.putExtra("jobId", jobnearbyinfo.getJobId());
            intent.putExtra("jobName", jobnearbyinfo.getJobName());
            intent.putExtra("companyId", jobnearbyinfo.getCompanyId());
            intent.putExtra("companyName", jobnearbyinfo.getCompanyName());
            // The fragment starts this with request code 1, so the result comes back to this
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 1);
            Adapter listadapter = adapterview.getAdapter();
            // list positions include header views, the data index does not
            if ((listadapter instanceof HeaderViewListAdapter)) {
                // With one header view, list position 4 becomes jobList index 3.
                fragment.footPosition = i - ((HeaderViewListAdapter) listadapter).getHeadersCount();
            } else {
                fragment.footPosition = i;
            }
        }
    }
}
