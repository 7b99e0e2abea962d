/*
 * Reruns a search from a tag view. The view's tag must be the keyword String. It fills the search
 * box with the cursor at its end, becomes the current keyword, and is searched.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

final class HistoryTagClickListener implements View.OnClickListener {
    
    final SearchNearbyActivity activity;

    HistoryTagClickListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        final String word = (String) v.getTag();
        activity.searchEdit.setText(word);
        activity.searchEdit.setSelection(activity.searchEdit.getText().toString().length());
        activity.keyword = word;
        SearchNearbyActivity.searchWithLoading(activity);
    }
}
