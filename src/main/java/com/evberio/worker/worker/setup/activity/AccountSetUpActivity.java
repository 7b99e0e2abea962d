/*
 * Shows the logged-in account from LoginSession and opens the change-password screen when its row
 * is tapped.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.ui.LoginSession;

/**
 * 账号设置页面
 */
public class AccountSetUpActivity extends TrackActivity implements
		View.OnClickListener {

	ActionbarView actionbar;
	private TextView telText;
	RelativeLayout changePwdLayout;
	
	/**
	 * One Intent is reused for launches; onClick retargets it with setClass before starting it.
	 */
	Intent intent=new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_setup_activity);
		
		actionbar=(ActionbarView) findViewById(R.id.account_setup_actionbar);
		telText=(TextView)findViewById(R.id.tv_tel_setup);
		changePwdLayout=(RelativeLayout)findViewById(R.id.change_pwd_layout);
		actionbar.setTitle(R.string.account_setup);
		changePwdLayout.setOnClickListener(this);
		// LoginSession is read once in onCreate, so a changed account appears only after this
		// screen is created again.
		String phone = LoginSession.loadInfo(this).getAccount();
		telText.setText(phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_pwd_layout:
			intent.setClass(AccountSetUpActivity.this, ChangePasswordActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}

	
}
