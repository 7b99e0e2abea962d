/*
 * When the search box gains focus, hides the result list and shows the recent-history and hot-word
 * panels. Losing focus changes no views.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final SearchNearbyActivity activity;

    SearchFocusListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.refreshListView.setVisibility(View.GONE);
            activity.recentlyTitle.setVisibility(View.VISIBLE);
            activity.recentListView.setVisibility(View.VISIBLE);

            activity.hotLayout.setVisibility(View.VISIBLE);
            activity.hotTitle.setVisibility(View.VISIBLE);
        }
    }
}
