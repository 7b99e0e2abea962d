/*
 * Reruns a search from the recent keyword list. The tapped keyword fills both the search box and
 * the keyword field, and then searchContacts runs with it.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 历史记录点击事件监听
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SearchContactActivity activity;

    HistoryItemClickListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = (String) activity.recentKeywords.get(position);
        activity.searchEdit.setText(keyword);
        activity.keyword = keyword;
        activity.searchContacts();
    }

}
