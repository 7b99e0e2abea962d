/*
 * Collects the current password and a new one, each with its own show/hide eye button. It checks
 * them locally and sends them through ApiService.modifyPassword. The checks in onClick run in a
 * fixed order and stop at the first failure with a toast: both fields must be non-empty after
 * trimming, each must be 6 to 20 characters long, and the new one must differ from the old.
 * Separate classes hold the text watchers on both fields and the result callback, and each takes
 * this activity.
 */
package com.evberio.worker.worker.setup.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.util.PasswordToggle;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.app.ZpApplication;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends TrackActivity implements
		View.OnClickListener {
	/**
	 * 原密码输入框
	 */
	EditText currentPwdEdit;
	/**
	 * 新密码输入框
	 */
	EditText newPwdEdit;
	/**
	 * 原密码显示按钮
	 */
	ImageButton currentPwdEyeBtn;
	/**
	 * 新密码显示按钮
	 */
	ImageButton newPwdEyeBtn;
	/**
	 * 原密码
	 */
	String oldPwd;
	/**
	 * 新密码
	 */
	String newPwd;
	/**
	 * 确定修改按钮
	 */
	Button confirmButton;
	/**
	 * 显示密码
	 */
	private boolean passwordVisible = false;
	/**
	 * 显示新密码
	 */
	private boolean newPasswordVisible = false;
	/**
	 * 标题
	 */
	ActionbarView actionbar;

	/** 修改密码请求对象 */
	ApiService passwordBiz = new ApiServiceImpl(ZpApplication.getInstance());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_activity);
		currentPwdEdit = (EditText) findViewById(R.id.curren_pwd_edt);
		newPwdEdit = (EditText) findViewById(R.id.new_pwd_edt);
		currentPwdEyeBtn = (ImageButton) findViewById(R.id.curren_pwd_eyebtn);
		newPwdEyeBtn = (ImageButton) findViewById(R.id.new_pwd_eyebtn);
		confirmButton = (Button) findViewById(R.id.btn_confirm_changepwd);
		actionbar = (ActionbarView) findViewById(R.id.change_password_actionbar);
		actionbar.setTitle(R.string.change_pwd);

		// 设置隐藏密码
		currentPwdEyeBtn.setOnClickListener(this);
		newPwdEyeBtn.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		currentPwdEdit.addTextChangedListener(new PasswordFieldWatcher(this));
		newPwdEdit.addTextChangedListener(new PasswordConfirmWatcher(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.curren_pwd_eyebtn:
			// Each eye button keeps its own visibility flag.
			PasswordToggle.toggle(passwordVisible, currentPwdEdit, currentPwdEyeBtn);
			// The flag is flipped after PasswordToggle is called, so the toggle receives the state
			// the field had before this click.
			passwordVisible = !passwordVisible;
			break;
		case R.id.new_pwd_eyebtn:
			PasswordToggle.toggle(newPasswordVisible, newPwdEdit, newPwdEyeBtn);
			newPasswordVisible = !newPasswordVisible;
			break;
		case R.id.btn_confirm_changepwd:

			// Both values are trimmed, so surrounding spaces are neither counted in the length
			// checks nor sent to the server.
			oldPwd = currentPwdEdit.getText().toString().trim();
			newPwd = newPwdEdit.getText().toString().trim();
			if (TextUtils.isEmpty(oldPwd)) {
				ToastUtils.showToast(this, R.string.please_input_oldpwd);
				return;
			}
			if (TextUtils.isEmpty(newPwd)) {
				ToastUtils.showToast(this, R.string.please_input_newpwd);
				return;
			}
			// Lengths are measured on the trimmed text: "12345" (5 characters) and any
			// 21-character entry are rejected, while "123456" passes.
			if (oldPwd.length() < 6 || oldPwd.length() > 20) {
				ToastUtils.showToast(this, R.string.onpwd_error);
				return;
			}
			if (newPwd.length() < 6 || newPwd.length() > 20) {
				ToastUtils.showToast(this, R.string.onpwd_error);
				return;
			}
			// Compared after trimming, so " abc123" and "abc123" count as the same password and
			// are refused.
			if (oldPwd.equals(newPwd)) {
				ToastUtils.showToast(this, R.string.onpwd_equals);
				return;
			}
			// Reached only when every check above has passed; ChangePasswordCallback receives the
			// server's reply.
			passwordBiz.modifyPassword(oldPwd, newPwd,
					new ChangePasswordCallback(this, this));
			break;
		default:
			break;
		}
	}
}
