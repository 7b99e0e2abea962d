package com.evberio.worker.worker.home.activity;

import com.evberio.common.view.SideBar;

/**
 * Side bar letter touched in the city picker: scrolls the city list to the first city whose
 * spelling starts with that letter.
 */
final class ExpectSaveCallback implements SideBar.OnTouchingLetterChangedListener {
    final ProvinceBetaActivity activity;

    ExpectSaveCallback(ProvinceBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        int i = activity.cityAdapter.getPositionForSection(s.charAt(0));
        if (i != -1) {
            // the list header (hot cities, history, location) sits above the first city
            activity.cityListView.setSelection(i + activity.cityListView.getHeaderViewsCount());
        }
    }
}
