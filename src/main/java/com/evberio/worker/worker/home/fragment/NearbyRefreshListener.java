/*
 * Pull-down refresh restarts location lookup: it creates a new LocationHelper on the fragment,
 * makes the fragment its listener and starts locating. The list itself is not reloaded here.
 */
package com.evberio.worker.worker.home.fragment;

import android.widget.ListView;

import com.evberio.common.map.location.LocationHelper;
import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class NearbyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NearbyFragment fragment;

    NearbyRefreshListener(NearbyFragment nearbyfragment) {
        fragment = nearbyfragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        fragment.locator = new LocationHelper(fragment.getActivity());
        fragment.locator.setListener(fragment);
        fragment.locator.startLocation();
    }

    @Override
    public final void onPullUpToRefresh() {
    }
}
