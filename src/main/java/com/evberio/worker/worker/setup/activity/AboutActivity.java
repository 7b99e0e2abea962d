/*
 * Shows the installed version name and asks the server for the latest version as soon as the
 * screen is created. Taps on this screen open an update prompt, the about-us pager or the bundled
 * user agreement. VersionCallback later fills latestVersion and updatePath and toggles
 * updatePoint. onClick reads latestVersion, so tapping the update row does nothing until a
 * successful reply has arrived. An update is offered only when the installed versionCode is lower
 * than the server's. UpdateConfirmListener and DownloadCallback then run the download, reaching
 * back into this activity's fields.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiServiceImpl;

/**
 * 关于页面
 */
public class AboutActivity extends TrackActivity implements View.OnClickListener {

	private ActionbarView actionbar;
	private TextView versionText;
	private LinearLayout checkUpdateLayout;
	/** 关于我们 */
	private TextView aboutAppText;
	private TextView agreementText;
	/**
	 * 版本号
	 */
	private String versionName;

	/**
	 * Installed build number from PackageInfo, which VersionCallback and onClick compare with the
	 * server's code. For example, installed 12 against server 13 means an update is offered.
	 */
	int versionCode;

	/**
	 * 更新信息地址
	 */
	String updatePath;
	/**
	 * 是否有新版本
	 */
	ImageView updatePoint;
	/**
	 * 版本检测接口
	 */
	private ApiServiceImpl versionService;
	/**
	 * 信息展示
	 */
	VersionInfo latestVersion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zp_about_activity);
		actionbar = (ActionbarView) findViewById(R.id.about_actionbar);
		versionText = (TextView) findViewById(R.id.versioncode_txt);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.ll_check_verson_about);
		updatePoint = (ImageView) findViewById(R.id.iv_point_about);
		aboutAppText = (TextView) findViewById(R.id.tv_aboutapp_about);
		agreementText = (TextView) findViewById(R.id.about_agreement_text);
		agreementText.setOnClickListener(this);
		// 检测版本，是否有更新
		versionService = new ApiServiceImpl(this);
		// The callback holds this activity and, on a reply, writes latestVersion, updatePath and
		// updatePoint, so updatePoint is bound above before the request is made.
		versionService.checkVersion(new VersionCallback(this, this));
		actionbar.setTitle(getString(R.string.zp_about));
		/** 从PackageInfo中获取版本号和版本名称 */
		versionName = getPackageInfo3().versionName;
		versionCode = getPackageInfo3().versionCode;
		versionText
				.setText(new StringBuilder(String.valueOf(getString(R.string.zp_version)))
						.append(versionName).toString());
		checkUpdateLayout.setOnClickListener(this);
		aboutAppText.setOnClickListener(this);

	}

	/**
	 * Looks up this app's own PackageInfo with no extra flags. On NameNotFoundException it prints
	 * the trace and returns null. UpdateConfirmListener also calls it to name the downloaded APK.
	 */
	final PackageInfo getPackageInfo3() {
		PackageInfo pi = null;
		try {
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_check_verson_about:
			if (latestVersion != null) {
				// Only a strictly lower installed code opens the dialog; an equal or higher code
				// shows the already-latest toast.
				if (versionCode < latestVersion.getVersionCode()) {
					// Confirming this dialog hands control to UpdateConfirmListener, which
					// downloads from updatePath.
					new ConfirmDialog(this, null, latestVersion.getUpdateMsg(),
							null, null, getString(R.string.commom_home_update_now),
							new UpdateConfirmListener(this)).show();
				} else {
					ToastUtils.showToast(this, "已经是最新版本");
				}
			}
			break;
		case R.id.tv_aboutapp_about:
			startActivity(new Intent(this, AboutOurActivity.class));
			break;
		case R.id.about_agreement_text:
			// The agreement is a page packaged in the app's assets, opened with the web view's
			// button hidden.
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("webview_title", getString(R.string.regist_agreement));
			intent.putExtra("webview_button_show", false);
			intent.putExtra("webview_url", "file:///android_asset/UserAgreement.html");
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
