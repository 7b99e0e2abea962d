/*
 * Text watcher for ChangePasswordActivity that shows the current-password eye button while the
 * current-password field holds non-blank text.
 */
package com.evberio.worker.worker.setup.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class PasswordFieldWatcher implements TextWatcher{

	PasswordFieldWatcher(ChangePasswordActivity host) {
		this.activity = host;
	}

    private final ChangePasswordActivity activity;

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
						  int count) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
							  int after) {}

	@Override
	public final void afterTextChanged(Editable s) {
		// Reads the field through the activity, not the Editable; trimming makes whitespace-only
		// text hide the button, and INVISIBLE keeps its layout space.
		if (!TextUtils.isEmpty(activity.currentPwdEdit.getText().toString().trim())) {
            activity.currentPwdEyeBtn.setVisibility(View.VISIBLE);
		} else {
            activity.currentPwdEyeBtn.setVisibility(View.INVISIBLE);
		}
	}
}
