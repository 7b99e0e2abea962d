/*
 * Switches the search screen's right button between search and cancel as the text changes.
 */
package com.evberio.worker.worker.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evberio.worker.R;

/**
 * 搜索框文字变化监听
 */
final class SearchTextWatcher implements TextWatcher {

    final SearchContactActivity activity;

    SearchTextWatcher(SearchContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; the other two hooks are required by TextWatcher.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the edit field rather than s. Whitespace-only text counts as empty; for example, "
        // " trims to length 0 and gives cancel mode.
        if (activity.searchEdit.getText().toString().trim().length() > 0) {
            activity.cancelMode = false;
            activity.rightButton.setText(R.string.friend_add_search);
        } else {
            activity.cancelMode = true;
            activity.rightButton.setText(R.string.resume_cancle);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
