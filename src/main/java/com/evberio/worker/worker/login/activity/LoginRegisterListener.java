/*
 * Register button action for the dialog that LoginResultCallback shows on error code "20004". It
 * points the LoginActivity's intent field at RegisterActivity and starts it.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.view.ConfirmDialog;

final class LoginRegisterListener implements ConfirmDialog.ConfirmDialogListener {
	
	final LoginResultCallback loginListener;

	LoginRegisterListener(LoginResultCallback loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public final void onClick(ConfirmDialog dialog) {
		// This reuses activity.intent rather than creating a new Intent, so any extras already on
		// it go along to RegisterActivity.
		loginListener.activity.intent.setClass(loginListener.activity, RegisterActivity.class);
		loginListener.activity.startActivity(loginListener.activity.intent);
	}
}
