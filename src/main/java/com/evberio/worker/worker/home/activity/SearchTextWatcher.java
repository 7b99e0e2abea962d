/*
 * Switches SearchNearbyActivity between typing and browsing states as the search text changes.
 * Non-blank text turns search mode off and labels the action button for searching. Blank text
 * turns search mode on, labels the button cancel, hides the result lists and shows the hot words.
 * The recent history is shown as well, but only when it has entries.
 */
package com.evberio.worker.worker.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evberio.worker.R;

final class SearchTextWatcher implements TextWatcher {

    final SearchNearbyActivity activity;

    SearchTextWatcher(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // Trimming makes text of only spaces count as empty, so typing two spaces still gives the
        // cancel state.
        if (activity.searchEdit.getText().toString().trim().length() > 0) {
            activity.isSearchMode = false;
            activity.actionRightButton
                    .setText(R.string.search_contact_text);
        } else {
            activity.isSearchMode = true;
            activity.actionRightButton
                    .setText(R.string.employ_dialog_cancel);
            activity.listView.setVisibility(View.GONE);
            activity.refreshListView.setVisibility(View.GONE);
            activity.hotLayout.setVisibility(View.VISIBLE);
            activity.hotTitle.setVisibility(View.VISIBLE);
            if (activity.historyKeywords.size() > 0) {
                activity.recentlyTitle.setVisibility(View.VISIBLE);
                activity.recentListView.setVisibility(View.VISIBLE);
            } else {
                activity.recentlyTitle.setVisibility(View.GONE);
                activity.recentListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
