/*
 * Settings menu. Each navigation row opens a sub-screen through one reused Intent, and the cache
 * row asks for confirmation first. The quit button marks the app as logged out before opening
 * MainActivity. The cache clearing itself is left to ClearCacheClickListener, which runs only when
 * the dialog's positive button is tapped.
 */
package com.evberio.worker.worker.setup.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.worker.home.activity.MainActivity;

/**
 * 设置列表页面
 */
public class MainSetUpActivity extends TrackActivity implements
		View.OnClickListener {

	private ActionbarView actionbar;
	private RelativeLayout accountLayout, suggestLayout, deleteLayout,
			aboutLayout;

	// 黑名单
	private RelativeLayout blacklistLayout;

	private Button quitButton;
	/**
	 * Reused for each navigation row; setClass changes only the target before every startActivity.
	 */
	private Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_setup_activity);
		actionbar = (ActionbarView) findViewById(R.id.main_setup_actionbar);
		blacklistLayout = (RelativeLayout) findViewById(R.id.blacklist_setup_layout);
		accountLayout = (RelativeLayout) findViewById(R.id.account_setup_layout);
		suggestLayout = (RelativeLayout) findViewById(R.id.suggest_layout);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		deleteLayout = (RelativeLayout) findViewById(R.id.delete_layout);
		actionbar.setTitle(R.string.set_up);
		quitButton = (Button) findViewById(R.id.set_quitlogin_btn);
		accountLayout.setOnClickListener(this);
		blacklistLayout.setOnClickListener(this);
		suggestLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		quitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_setup_layout:
			intent.setClass(MainSetUpActivity.this, AccountSetUpActivity.class);
			startActivity(intent);
			break;
		case R.id.blacklist_setup_layout:
			intent.setClass(MainSetUpActivity.this, BlackNameActivity.class);
			startActivity(intent);
			break;
		case R.id.suggest_layout:
			intent.setClass(MainSetUpActivity.this, FeedBackActivity.class);
			startActivity(intent);
			break;

		case R.id.delete_layout:
			// The positive button runs ClearCacheClickListener; the negative button has no
			// listener, so it only closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(MainSetUpActivity.this);
			builder.setMessage(R.string.insure).setPositiveButton("确定",
					new ClearCacheClickListener(MainSetUpActivity.this));
			builder.setNegativeButton("取消", null);
			builder.show();
			break;
		case R.id.about_layout:
			intent.setClass(MainSetUpActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.set_quitlogin_btn:
			// The login flag is cleared before MainActivity starts, so that screen opens in the
			// logged-out state; this activity itself is not finished.
			ZpApplication.getInstance().setLogin(false);
			// This local Intent hides the shared field within this case, so quitting leaves the
			// reused intent's target unchanged.
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
