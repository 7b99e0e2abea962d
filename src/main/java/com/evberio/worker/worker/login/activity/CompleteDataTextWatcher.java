/*
 * Shows CompleteDataActivity's eye button only while the password field holds non-blank text, and
 * checks this after every edit.
 */
package com.evberio.worker.worker.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class CompleteDataTextWatcher implements TextWatcher {
	
	final CompleteDataActivity activity;

	CompleteDataTextWatcher(CompleteDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// This reads the field itself rather than s, and trims it first, so a password of only
		// spaces such as "   " counts as empty and hides the button.
		String password = activity.dataPasswordEdt.getText().toString().trim();
		if(TextUtils.isEmpty(password)){
			activity.eyeButton.setVisibility(View.INVISIBLE);
		}else{
			activity.eyeButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only afterTextChanged does any work; this callback and the next are empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {}
}
