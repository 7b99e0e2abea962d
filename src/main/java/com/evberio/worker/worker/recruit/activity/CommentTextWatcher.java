package com.evberio.worker.worker.recruit.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evberio.worker.R;

/**
 * 文本输入框的监听器
 */
final class CommentTextWatcher implements TextWatcher {

	final CommentAddActivity activity;

	CommentTextWatcher(CommentAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// The length is read from the edit field. For example, 12 characters formats the tips
		// string with 12.
		String str = activity.editContent.getText().toString();
		activity.tipsText.setText(String.format(activity.getString(R.string.comment_tips_str), new Object[] { Integer.valueOf(str.length()) }));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
