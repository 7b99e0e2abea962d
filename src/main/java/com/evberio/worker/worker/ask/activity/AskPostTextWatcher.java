/*
 * Keeps the remaining-characters tip under the question editor current as the user types.
 */
package com.evberio.worker.worker.ask.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evberio.worker.R;

final class AskPostTextWatcher implements TextWatcher {
	final AskPostActivity activity;
	
    AskPostTextWatcher(AskPostActivity askPostActivity) {
    	activity = askPostActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the whole editor text rather than the changed range, so the count is right for
        // pastes and deletions alike.
        int curLenth = activity.contentEdit.getText().toString().length();
        // For example, a maxLength of 200 with 150 typed characters gives 50. The value goes
        // negative if the text is longer than maxLength.
        int remain = activity.maxLength - curLenth;
        activity.tipsView.setText(String.format(activity.getString(R.string.ask_post_tips_str), new Object[]{Integer.valueOf(remain)}));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
