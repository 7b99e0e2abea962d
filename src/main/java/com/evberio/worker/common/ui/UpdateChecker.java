/*
 * Compares the installed version code with a server VersionInfo and, when the installed one is
 * older, shows an update dialog whose confirm button, through UpdateConfirmListener, calls
 * downloadApk. That download writes the package to external storage, and ApkDownloadCallback opens
 * it for installation. A single shared instance holds the forced-update dialog so that a new check
 * replaces any one still showing.
 */
package com.evberio.worker.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Window;
import android.widget.Toast;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DateUtils;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.commonzp.view.MyProgress;
import com.evberio.worker.R;

import java.io.File;

public final class UpdateChecker {

	private static UpdateChecker instance = null;
	private ConfirmDialog2 versionDialog;

	private UpdateChecker() {

	}

	/**
	 * Synchronised so that concurrent first calls still create only one instance.
	 */
	public synchronized static UpdateChecker getInstance() {
		if (instance == null) {
			instance = new UpdateChecker();
		}

		return instance;
	}

	/**
	 * 判断是否有升级
	 */
	public final void checkUpdate(final Context context, final VersionInfo info) {
		PackageInfo packageInfo = getPackageInfo2(context);
		final int versionCode = packageInfo.versionCode;
		// 强制升级
		if (info.getReleaseType() == 1) {
			// Under release type 1 the update is forced: the dialog cannot be cancelled by back or
			// outside touch and has no cancel button, so the only way out is the download.
			if (versionCode < info.getVersionCode()) {
				if (versionDialog != null) {
					versionDialog.dismiss();
					versionDialog = null;
				}
				versionDialog = new ConfirmDialog2(context);
				versionDialog.setMessage(info.getUpdateMsg());
				versionDialog.setCancelable(false);
				versionDialog.setCanceledOnTouchOutside(false);
				versionDialog.hideCancelButton();
				versionDialog.setOnConfirmListener(
						new UpdateConfirmListener(this, context, info));
				versionDialog.show();
			}
		} else if (info.getReleaseType() == 0) {
			// 普通升级
			String currentDate = DateUtils.getCurrentDate();
			String oldDate = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(context, "current_date");
			// Release type 0 shows at most once per day: with installed 10 and server 12, the
			// dialog appears only when today's date differs from the stored current_date, which is
			// written before showing, so a second check that day stays silent. Any other release
			// type shows nothing.
			if (versionCode < info.getVersionCode()
					&& !currentDate.equals(oldDate)) {
				PreferenceUtils.put(context, "SHARE_TEMP_INFOS",
						"current_date", currentDate);
				// This local dialog is not kept in the field, so later checks do not dismiss it.
				ConfirmDialog versionDialog = DialogUtils
						.createMessageDialog(context);
				versionDialog.setMessage(info.getUpdateMsg());
				versionDialog
						.setConfirmText(R.string.commom_home_update_now);
				versionDialog.setCancelable(true);
				versionDialog.setCanceledOnTouchOutside(false);
				versionDialog.setOnConfirmListener(new UpdateConfirmListener(this, context, info));
				versionDialog.show();
			}
		}
	}

	static PackageInfo getPackageInfo2(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	/**
	 * 显示进度对话框并下载安装包
	 */
	static void downloadApk(UpdateChecker checker, Context context, String url) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_dialog_progress);
		MyProgress progress = (MyProgress) window.findViewById(R.id.progress);
		ImageQuery imageQuery = new ImageQuery(context);
		progress.setFontColor(context.getResources().getColor(R.color.company_text_color));
		if (DeviceUtils.isSdCardMounted()) {
			// The package goes to the root of external storage, named after the app's package name
			// plus ".apk", and the progress view tracks the download.
			File file = new File(Environment.getExternalStorageDirectory(),
					new StringBuilder(String.valueOf(getPackageInfo2(context).packageName)).append(".apk").toString());
			((ImageQuery) imageQuery.progress((Object) progress)).download(url, file,
					new ApkDownloadCallback(dialog, file, context));
		} else {
			dialog.dismiss();
			Toast.makeText(context, "存储卡不可用，无法下载更新", Toast.LENGTH_SHORT).show();
		}
	}

}
