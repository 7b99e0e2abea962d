/*
 * Handles pull-down on an ask list: it resets to page 1, then either starts a fresh location
 * lookup or reloads with the stored city and categories.
 */
package com.evberio.worker.worker.ask.fragment;

import android.widget.ListView;

import com.evberio.common.map.location.LocationHelper;
import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * 刷新监听
 */
final class AskFragmentRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    final AskFragment fragment;

    AskFragmentRefreshListener(AskFragment askfragment) {
        super();
        fragment = askfragment;
    }

    /**
     * Pull-up does nothing here.
     */
    @Override
    public final void onPullUpToRefresh() {

    }

    @Override
    public final void onPullDownToRefresh() {
        fragment.pageNo = 1;
        // With filterMode -1 no load is issued here; a new LocationHelper starts and reports to
        // the fragment's locationListener. Any other mode reloads at once.
        if (fragment.filterMode == -1) {
            fragment.locationHelper = new LocationHelper(fragment.getActivity());
            fragment.locationHelper.setListener(fragment.locationListener);
            fragment.locationHelper.startLocation();
        } else {
            fragment.loadAsks(fragment.cityCode, fragment.categoryNames);
        }
    }
}
