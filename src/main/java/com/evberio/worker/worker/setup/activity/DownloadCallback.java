/*
 * Runs when the update APK download finishes: it first closes the progress dialog, then checks the
 * file and opens the system installer. isSignedAsInstalledApp requires the archive's package name
 * to equal this app's, and its signer set to equal the installed one. A failed check or any
 * exception ends with a download-failed toast. super.callback is called last on every path that
 * returns normally.
 */
package com.evberio.worker.worker.setup.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * [下载回调,下载完成后执行该方法]
 */
final class DownloadCallback extends AjaxCallback {
	final AboutActivity activity;
	private final AlertDialog dialog;
	private final File file;

	DownloadCallback(AboutActivity activity, AlertDialog dialog, File file) {
		this.activity = activity;
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public final void callback(String url, Object target,
			AjaxStatus status) {
		File file = (File) target;
		dialog.dismiss();
		if (null != status) {
			// Installation is attempted only when status.getCode() equals 200. Otherwise no message is
			// shown.
			if (200 == status.getCode()) {
				try {
					if (file != null && isSignedAsInstalledApp(this.file)) {
						// 调用系统的安装功能
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setDataAndType(Uri.fromFile(this.file),
								"application/vnd.android.package-archive");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent);
					} else {
						ToastUtils.showToast(activity,
								activity
										.getString(R.string.commom_home_download_fail));
					}
				} catch (Exception e) {
					ToastUtils.showToast(activity,
							activity.getString(R.string.commom_home_download_fail));
				}
			}
		}
		// Reached on every path after the install attempt, passing the received target file on to
		// AjaxCallback.
		super.callback(url, file, status);
	}

	// 校验安装包与当前应用的包名和签名一致
	private boolean isSignedAsInstalledApp(File apk) {
		PackageManager pm = activity.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		// Rejects an unreadable archive, one carrying no signatures, or one for a different
		// package before any signature comparison.
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !activity.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(activity.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			// Compared as sets, so order and duplicates don't matter: installed {A,B} matches
			// archive {B,A}, but {A} does not match {A,B}.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
