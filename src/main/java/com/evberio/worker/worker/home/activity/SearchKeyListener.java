/*
 * Runs a search when Enter reaches the search box. It logs an event, hides the keyboard if it is
 * active, and reads the trimmed text into the activity's keyword. Empty input shows a prompt
 * toast; otherwise searchWithLoading runs.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

final class SearchKeyListener implements View.OnKeyListener {

    final SearchNearbyActivity activity;

    SearchKeyListener(SearchNearbyActivity context) {
        this.activity = context;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is consumed by returning true whether or not a search starts. Every other key
        // returns false, so the field handles it normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            SearchNearbyActivity.trackEvent(activity, "搜索界面搜索按钮");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            activity.keyword = activity.searchEdit.getText().toString().trim();
            if (StringUtils2.isEmpty(activity.keyword)) {
                ToastUtils.showToast(activity, R.string.search_contact_tips);
            } else {
                SearchNearbyActivity.searchWithLoading(activity);
            }
            return true;
        }
        return false;
    }
}
