/*
 * Start screen for users who are not logged in. On create it calls ActivityStack.finishAll. When
 * auto-login is stored it goes straight to the main screen; otherwise it shows login and register
 * buttons and may upload install data. Each resume resets the connection manager and asks the
 * server for version info, and a callback holding this activity receives the result. checkVersion
 * shows a forced or a once-a-day optional update dialog, and showDownloadDialog saves the apk to
 * external storage with a progress bar.
 */
package com.evberio.worker.worker.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.communication.common.connection.ConnectionManager;
import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.commonzp.view.MyProgress;
import com.evberio.worker.R;
import com.evberio.worker.biz.task.HttpContactService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.ui.ApkDownloadCallback;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.worker.login.activity.RegisterActivity;

import java.io.File;
import java.util.Calendar;

public class NoLoginActivity extends TrackFragmentActivity implements
		View.OnClickListener {

	/**
	 * A single Intent serves both buttons; onClick only changes its target class.
	 */
	private Intent intent = new Intent();
	private Button loginButton;
	private Button registerButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().finishAll();
		super.onCreate(savedInstanceState);
		// The splash flag is cleared on every start.
		PreferenceUtils.put(this,
				"SHARE_TEMP_INFOS",
				"splash_launch", false);
		boolean isAutoLogin = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
				.getBoolean(this, "auto_login");
		if (isAutoLogin)// 如果自动登录
		{
			// Only MainActivity is started here; this activity sets no layout and is not finished.
			startActivity(new Intent(this, MainActivity.class));
		} else {
			setContentView(R.layout.no_login_activity);
			loginButton = (Button) findViewById(R.id.login_btn);
			registerButton = (Button) findViewById(R.id.register_btn);
			loginButton.setOnClickListener(this);
			registerButton.setOnClickListener(this);
			// The flag defaults to true, so install data is uploaded when it was never stored.
			boolean isChannelId = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
					.getBoolean(this, "channel_id", true);
			if (isChannelId) {
				new HttpContactService(
						this).uploadInstallData();
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_btn:
			intent.setClass(NoLoginActivity.this, LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.register_btn:
			intent.setClass(NoLoginActivity.this, RegisterActivity.class);
			startActivity(intent);
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the version check repeats each time the screen returns.
		ConnectionManager.reset();
		ApiServiceImpl versionBiz = new ApiServiceImpl(
				this);
		versionBiz.checkVersion(new VersionCheckCallback(this, this));
	}

	/**
	 * Release type 1 shows a dialog with no cancel button that cannot be dismissed, but only when
	 * the installed version code is lower. Type 0 offers the update at most once per calendar day,
	 * tracked by a date key in preferences. Any other type shows nothing.
	 */
	protected final void checkVersion(VersionInfo versionInfo) {

		int curVersion = getPackageInfo2().versionCode;

		if (versionInfo.getReleaseType() == 1)// 强制更新
		{
			if (curVersion < versionInfo.getVersionCode()) {
				// 如果服务器版本大于当前版本
				ConfirmDialog2 dialog = new ConfirmDialog2(
						this);

				dialog.setMessage(versionInfo.getUpdateMsg());

				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.hideCancelButton();
				dialog.setOnConfirmListener(new ForceUpdateClickListener(this, versionInfo));
				dialog.show();
			}
		} else if (versionInfo.getReleaseType() == 0) {// 可选更新

			final Calendar c = Calendar.getInstance();
			int mDay = c.get(Calendar.DAY_OF_MONTH);
			final int mMonth = c.get(Calendar.MONTH);
			final int mYear = c.get(Calendar.YEAR);
			String currentDate = "";
			// The key joins year, zero-based month and day with no separators, so the 15th of the
			// first month gives the year followed by 015.
			currentDate = currentDate + mYear + mMonth + mDay;
			// 获取更新日期
			String lastDate = PreferenceUtils2.PreferenceStore.open("SHARE_PREF_INFOS")
					.getString(NoLoginActivity.this, "current_date");// 上次更新日期
			if (curVersion < versionInfo.getVersionCode()
					&& !currentDate.equals(lastDate)) {
				// 如果服务器版本大于当前版本
				PreferenceUtils.put(this,
						"SHARE_PREF_INFOS",
						"current_date", currentDate);

				ConfirmDialog dialog = new ConfirmDialog(this);

				dialog.setMessage(versionInfo.getUpdateMsg());
				dialog.setConfirmText(R.string.commom_home_update_now);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setOnConfirmListener(new ForceUpdateClickListener(this, versionInfo));

				dialog.show();

			}
		}

	}

	/**
	 * Returns null when the package lookup throws.
	 */
	final PackageInfo getPackageInfo2() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	// shows a progress dialog and downloads the apk from the given url
	static void showDownloadDialog(NoLoginActivity activity, String url) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_dialog_progress);
		MyProgress progress = (MyProgress) window.findViewById(R.id.progress);
		ImageQuery aq = new ImageQuery(activity);
		progress.setFontColor(activity.getResources().getColor(R.color.company_text_color));
		// Without mounted external storage the dialog is closed at once and nothing is downloaded.
		if (DeviceUtils.isSdCardMounted()) {
			// The file is named after the package plus .apk in the storage root, so each download
			// replaces the previous one.
			File file = new File(Environment.getExternalStorageDirectory(),
					activity.getPackageInfo2().packageName + ".apk");
			aq.progress(progress).download(url, file, new ApkDownloadCallback(dialog, file, activity));
		} else {
			dialog.dismiss();
		}
	}

}
