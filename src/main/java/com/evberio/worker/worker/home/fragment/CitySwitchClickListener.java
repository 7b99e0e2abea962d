/*
 * Click handler that records a tracking event and opens ProvinceBetaActivity to switch the
 * nearby-jobs city.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.home.activity.ProvinceBetaActivity;

final class CitySwitchClickListener implements View.OnClickListener {
    final NearbyFragment fragment;

    CitySwitchClickListener(NearbyFragment nearbyfragment) {
        fragment = nearbyfragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.trackEvent(fragment.getActivity(), "附近招聘城市切换");
        Intent intent = new Intent(fragment.getActivity(), ProvinceBetaActivity.class);
        // The activity starts this, not the fragment, so the result with request code 255 goes to
        // the hosting activity's onActivityResult.
        fragment.getActivity().startActivityForResult(intent, 255);
    }
}
