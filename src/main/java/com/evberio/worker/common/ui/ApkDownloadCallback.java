/*
 * Completion handler for the update package download started by UpdateChecker.downloadApk: it
 * closes the progress dialog and, on success, hands the saved file to the system installer.
 */
package com.evberio.worker.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

import java.io.File;

public final class ApkDownloadCallback extends AjaxCallback {
	final private AlertDialog dialog;
	final private File file;
	final private Context context;

	public ApkDownloadCallback(AlertDialog dialog, File file, Context context) {
		super();
		this.dialog = dialog;
		this.file = file;
		this.context = context;
	}

	@Override
	public final void callback(String url, Object object, AjaxStatus status) {
		File file = (File) object;
		// The progress dialog is closed for every outcome, before the status is checked.
		dialog.dismiss();
		// A missing status or any code other than 200 shows nothing further.
		if (status != null && status.getCode()==200) {
			try {
				if (file != null) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// The URI is built from the target file given at construction, not from the
					// returned object, which serves only as the null check.
					intent.setDataAndType(Uri.fromFile(this.file),
							"application/vnd.android.package-archive");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.context.startActivity(intent);
				} else {
					ToastUtils
							.showToast(
									this.context,
									this.context
											.getString(R.string.commom_home_download_fail));
				}

			} catch (Exception e) {
				ToastUtils.showToast(
						this.context,
						this.context.getString(R.string.commom_home_download_fail));
			}
		}
		super.callback(url, file, status);
	}
}
