/*
 * Cancel button action for the dialog that LoginResultCallback builds on error code "20004";
 * pressing it only dismisses the dialog.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.view.ConfirmDialog;

final class LoginDismissListener implements ConfirmDialog.ConfirmDialogListener {

	final LoginResultCallback loginListener;

	LoginDismissListener(LoginResultCallback loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public final void onClick(ConfirmDialog dialog) {
		dialog.dismiss();
	}
}
