/*
 * Lets the user type feedback and send it from the action bar's right button. Empty or
 * whitespace-only text shows a toast and keeps the screen open. Otherwise the text and the
 * installed version name are submitted through ApiServiceImpl, and the screen closes right away
 * without waiting for FeedBackCallback.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiServiceImpl;

/**
 * 意见反馈
 */
public class FeedBackActivity extends TrackActivity implements View.OnClickListener {
	/** 意见输入框 */
	EditText feedbackEdit;
	/**
	 * 发送意见
	 */
	String content;
	/**
	 * actionbar
	 */
	ActionbarView actionbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		actionbar = (ActionbarView) findViewById(R.id.feedback_actionbar);
		feedbackEdit = (EditText) findViewById(R.id.feedback_edt);
		actionbar.setTitle(getString(R.string.feedback));
		actionbar.setRightText(R.string.send);
		actionbar.setOnRightClick(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This is the id of the action bar's right button, which setOnRightClick wired to this
		// listener in onCreate.
		case R.id.common_actionbar_right_btn:
			content = feedbackEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtils.showToast(this, R.string.toast_feedback_null);
			} else {
				ApiServiceImpl versionService = new ApiServiceImpl(this);
				versionService.submitFeedback(content, getVersionName(),
						new FeedBackCallback(this, this));
				// finish is called straight after the request is issued, so the reply arrives
				// while this screen is closing or already closed.
				finish();
			}
			break;
		default:
			break;
		}
	}

	// 获取版本名称
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = packInfo.versionName;
		return version;
	}
}
