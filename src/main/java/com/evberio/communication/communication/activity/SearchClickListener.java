/*
 * Handles the search button: it records the tracking event, hides the keyboard, and stores the
 * trimmed typed text as the address to send.
 */
package com.evberio.communication.communication.activity;

import android.view.View;

import com.evberio.common.utils.StringUtils2;

/**
 * Takes the typed text as the address of the place to send.
 */
final class SearchClickListener implements View.OnClickListener {
    final SendPositionAcitivity activity;

    SearchClickListener(SendPositionAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SendPositionAcitivity.trackEvent(activity, "position_search");
        SendPositionAcitivity.hideSoftInput(activity, v);
        String typed = activity.searchInput.getText().toString().trim();
        // Blank or whitespace-only text leaves the previous address, for example a located one, in
        // place.
        if (!StringUtils2.isEmpty(typed)) {
            activity.address = typed;
        }
    }
}
