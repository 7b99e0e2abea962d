/*
 * Resets a password by phone number. One button requests a verification code for the entered
 * number, and the submit button sends the number, code and new password through
 * AccountApi.resetPassword. An eye button toggles password visibility, and a text watcher is
 * attached to the new-password field. The shared verification-code countdown is cancelled when the
 * screen is destroyed.
 */
package com.evberio.worker.worker.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.util.PasswordToggle;
import com.evberio.commonzp.countdown.VerifyCodeCountdown;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApi;
import com.evberio.worker.biz.account.AccountApiImpl;

/**
 * 重设置密码
 */
public class ResetPasswordActivity extends TrackActivity implements
		View.OnClickListener {

	private ActionbarView actionbar;

	private ClearEditText phoneEdit;

	private ClearEditText verifyCodeEdit;

	EditText newPasswordEdit;

	private Button submitButton;

	ImageButton eyeButton;

	/** 是否在显示输入的密码 */
	private boolean passwordVisible = false;

	private String verifyStatus = "0";

	private AccountApi resetPresenter = new AccountApiImpl(this);

	private String phone;

	Button getVerifyCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_pwd_activity);
		actionbar = (ActionbarView) findViewById(R.id.reset_actionbar);
		submitButton = (Button) findViewById(R.id.submit_btn);
		eyeButton = (ImageButton) findViewById(R.id.reset_eye_btn);
		verifyCodeEdit = (ClearEditText) findViewById(R.id.verifycode_reset_edt);
		phoneEdit = (ClearEditText) findViewById(R.id.phone_reset_edt);
		newPasswordEdit = (EditText) findViewById(R.id.password_reset_edt);
		getVerifyCodeButton = (Button) findViewById(R.id.reset_verifycode_btn);
		actionbar.setTitle(R.string.reset_password);

		submitButton.setOnClickListener(this);
		eyeButton.setOnClickListener(this);
		getVerifyCodeButton.setOnClickListener(this);

		newPasswordEdit.addTextChangedListener(new ResetPasswordTextWatcher(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset_verifycode_btn:
			// The phone is read without trimming, both here and at submit, unlike the code and
			// password fields.
			phone = phoneEdit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(this, R.string.please_enter_phone);
				return;
			}

			if (!DeviceUtils.isPhoneNumber(phone)) {
				ToastUtils.showToast(this,
						R.string.please_enter_truephone);
				return;
			}

			String str = phone;
			DialogUtils.showLoading(this, R.string.send_security_loading);

			// This screen passes 1 as the request type, where the registration screens pass 2.
			resetPresenter.requestVerifyCode(str,
					1,
					new ResetPasswordCallback(this));
			break;
		case R.id.reset_eye_btn:
			PasswordToggle
					.toggle(passwordVisible, newPasswordEdit, eyeButton);
			// The flag flips after the toggle, so PasswordToggle always receives the state from
			// before this tap.
			passwordVisible = passwordVisible ? false : true;
			break;
		case R.id.submit_btn:
			final String str1 = verifyCodeEdit.getText().toString().trim();
			final String str2 = phoneEdit.getText().toString();
			final String str3 = newPasswordEdit.getText().toString().trim();
			// Checks run in this order: phone, code, password, and the first empty one stops the
			// submit. There is no length rule here, unlike the six-character minimum at
			// registration.
			if (TextUtils.isEmpty(str2)) {
				ToastUtils.showToast(this, R.string.please_enter_phone);
				return;
			}

			if (TextUtils.isEmpty(str1)) {
				ToastUtils.showToast(this,
						R.string.please_enter_verifycode);
				return;
			}
			if (TextUtils.isEmpty(str3)) {
				ToastUtils.showToast(this,
						R.string.please_enter_password);
				return;
			}

			DialogUtils.showLoading(this, R.string.commit_loading);

			resetPresenter.resetPassword(str2, str1, str3,
					new ResetPasswordDoneCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the shared countdown when this screen goes away.
		VerifyCodeCountdown.cancel();
		super.onDestroy();
	}
}
