/*
 * Text watcher for ChangePasswordActivity that shows the new-password eye button while the
 * new-password field holds non-blank text.
 */
package com.evberio.worker.worker.setup.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class PasswordConfirmWatcher implements TextWatcher {

	PasswordConfirmWatcher(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	private final ChangePasswordActivity activity;

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
						  int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
							  int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Reads the field from the activity rather than the passed Editable and trims it, so
		// spaces alone count as empty; INVISIBLE keeps the button's layout space.
		if (!TextUtils.isEmpty(activity.newPwdEdit.getText().toString().trim())) {
			activity.newPwdEyeBtn.setVisibility(View.VISIBLE);
		} else {
			activity.newPwdEyeBtn.setVisibility(View.INVISIBLE);
		}
	}
}
