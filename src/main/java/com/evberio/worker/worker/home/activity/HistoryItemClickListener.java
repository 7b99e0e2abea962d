/*
 * Reruns a past search when a history row is tapped. The keyword at that position fills the search
 * box, and the cursor moves to its end. The keyword then becomes the activity's current search
 * term, and searchWithLoading runs.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;
import android.widget.AdapterView;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SearchNearbyActivity activity;

    HistoryItemClickListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
        final String word = activity.historyKeywords.get(position);
        activity.searchEdit.setText(word);
        activity.searchEdit.setSelection(activity.searchEdit.getText().toString().length());
        activity.keyword = word;
        SearchNearbyActivity.searchWithLoading(activity);
    }
}
