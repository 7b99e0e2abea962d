/*
 * Click handler that closes the dialog it was built with. It holds the company page activity, but
 * a click only dismisses the dialog.
 */
package com.evberio.worker.worker.recruit.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭对话框
 */
final class CompanyDialogDismissListener implements View.OnClickListener {

	final CompanyHomePageActivity activity;
	private final AlertDialog dialog;

	CompanyDialogDismissListener(CompanyHomePageActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
