/*
 * After the user confirms an update, shows a progress dialog that an outside tap won't close. It
 * downloads the APK from AboutActivity.updatePath into external storage, and DownloadCallback
 * takes over when the download completes.
 */
package com.evberio.worker.worker.setup.activity;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.Window;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.commonzp.view.MyProgress;
import com.evberio.worker.R;

import java.io.File;

/**
 * [更新确认]
 */
final class UpdateConfirmListener implements ConfirmDialog.ConfirmDialogListener {
	final AboutActivity activity;

	UpdateConfirmListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(ConfirmDialog widget) {
		String url = activity.updatePath;
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window win = dialog.getWindow();
		win.setContentView(R.layout.alert_dialog_progress);
		MyProgress progress = (MyProgress) win.findViewById(R.id.progress);
		ImageQuery aQuery = new ImageQuery(activity);
		progress.setFontColor(activity.getResources().getColor(R.color.company_text_color)); 
		if (DeviceUtils.isSdCardMounted()) {
			// The APK is named after this app's package, so package com.example.app gives
			// com.example.app.apk in the external storage root.
			File file = new File(Environment.getExternalStorageDirectory(), 
				new StringBuilder(String.valueOf(
					activity.getPackageInfo3().packageName)).append(".apk")
						.toString());
			aQuery.progress((Object) progress).download(url, file, new DownloadCallback(activity, dialog, file));
		} else {
			// Without mounted external storage there is no place to save the APK, so the dialog
			// just closes with no message.
			dialog.dismiss();
		}
	}
}
