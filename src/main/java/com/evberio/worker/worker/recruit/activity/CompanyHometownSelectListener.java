/*
 * Click handler for a dialog on the company page. It submits a request of type "hometown" with the
 * activity's current scrollOffset and then closes the dialog.
 */
package com.evberio.worker.worker.recruit.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 按家乡提交请求并关闭对话框
 */
final class CompanyHometownSelectListener implements View.OnClickListener {

	final CompanyHomePageActivity activity;
	private final AlertDialog dialog;

	CompanyHometownSelectListener(CompanyHomePageActivity activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.submitRequest("hometown", Integer.valueOf(activity.scrollOffset));
		dialog.dismiss();
	}
}
