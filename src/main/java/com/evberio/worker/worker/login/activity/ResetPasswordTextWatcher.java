/*
 * Shows ResetPasswordActivity's eye button only while newPasswordEdit holds non-blank text, and
 * checks again after each edit.
 */
package com.evberio.worker.worker.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class ResetPasswordTextWatcher implements TextWatcher{
	
	final ResetPasswordActivity activity;

	ResetPasswordTextWatcher(ResetPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		// The field is read directly and trimmed, so text made only of spaces, such as " ", hides
		// the button as if the field were empty.
		String password = activity.newPasswordEdit.getText().toString().trim();
		if(TextUtils.isEmpty(password)){
			activity.eyeButton.setVisibility(View.INVISIBLE);
		}else{
			activity.eyeButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This callback and onTextChanged are empty; all the work happens in afterTextChanged.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {}

}
