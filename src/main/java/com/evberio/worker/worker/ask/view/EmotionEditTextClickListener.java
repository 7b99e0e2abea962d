/*
 * Click listener for the edit text attached to a KeyEmotionView: tapping the text hides the emoji
 * pager and asks the input method to show the soft keyboard for that field.
 */
package com.evberio.worker.worker.ask.view;

import android.view.View;
import android.widget.EditText;

final class EmotionEditTextClickListener implements View.OnClickListener {

	final KeyEmotionView emotionView;
	private final EditText editText;

	EmotionEditTextClickListener(KeyEmotionView emotionView, EditText editText) {
		this.emotionView = emotionView;
		this.editText = editText;
	}
	
	@Override
	public final void onClick(View v) {
		emotionView.facePager.setVisibility(View.GONE);
		emotionView.inputMethodManager.showSoftInput(editText, 0);
	}
}
