/*
 * Puts the search box into editing when it is tapped. It makes the field focusable, takes focus
 * and opens the soft keyboard on it. It then resets the hint to the standard search prompt,
 * replacing any result-count hint left by a search.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evberio.worker.R;

final class SearchEditClickListener implements View.OnClickListener {

    final SearchNearbyActivity activity;

    SearchEditClickListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        activity.searchEdit.setFocusable(true);
        activity.searchEdit.setFocusableInTouchMode(true);
        activity.searchEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.searchEdit, 0);
        activity.searchEdit.setHint(activity.getString(R.string.search_nearby_edit_hint));
    }
}
