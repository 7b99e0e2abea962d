/*
 * Starts registration from a phone number or from QQ authorization. A valid number triggers a
 * verification-code request, and its callback receives that number. The QQ path works like the
 * login screen's: it authorizes through ShareSDK, then calls login with the open id. The third
 * clickable label only hides the soft keyboard.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApiImpl;

import java.util.HashMap;

/**
 * 注册Activity
 * 
 */

public class RegisterActivity extends TrackActivity implements View.OnClickListener {

	private Button getVerifyCodeButton;

	private ImageView qqButton;

	private ActionbarView actionbar;

	private EditText phoneEdit;

	private TextView downloadEmployText;

	private String phone;

	private AccountApiImpl registerPresenter;

	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		qqButton = (ImageView) findViewById(R.id.qq);
		getVerifyCodeButton = (Button) findViewById(R.id.get_verifycode_btn);
		actionbar = (ActionbarView) findViewById(R.id.register_actionbar);
		phoneEdit = (EditText) findViewById(R.id.input_edt);
		downloadEmployText = (TextView) findViewById(R.id.download_employ_register_tv);
		// Input is capped at 11 characters, so longer numbers cannot be typed or pasted.
		phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				11) });
		actionbar.setTitle(R.string.common_title_login_register);
		registerPresenter = new AccountApiImpl(this);

		getVerifyCodeButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		downloadEmployText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verifycode_btn:
			phone = phoneEdit.getText().toString().trim();
			// The number is trimmed, then checked for empty and for a valid phone format; the
			// loading dialog and the request happen only after both checks pass.
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(RegisterActivity.this,
						R.string.please_enter_phone);
				return;
			}

			if (!DeviceUtils.isPhoneNumber(phone)) {
				ToastUtils.showToast(RegisterActivity.this,
						R.string.please_enter_truephone);
				return;
			}

			String ph = phone;
			DialogUtils.showLoading(RegisterActivity.this,
					R.string.send_security_loading);

			// The callback gets the same string that was sent, so it refers to this request even
			// if the field changes later.
			registerPresenter.requestVerifyCode(ph,
					2,
					new RegisterResultCallback(this, ph));
			break;
		case R.id.qq:
			QQ qq = new QQ(this);
			if (qq.isValid()) { // 判断是否已经存在QQ授权
				// Any stored QQ authorization is removed first, so each tap asks the user to
				// authorize again.
				qq.removeAccount(); // 移除已存在的授权
			}
			qq.setPlatformActionListener(new RegisterAuthListener());
			qq.showUser(null);// 授权并获取用户信息
			break;
		case R.id.download_employ_register_tv:
			inputMethodManager.hideSoftInputFromWindow(
					RegisterActivity.this.getCurrentFocus().getWindowToken(),
					0);
			break;
		default:
			break;
		}

	}

	/**
	 * QQ授权
	 */
	private final class RegisterAuthListener implements PlatformActionListener {

		@Override
		public void onError(Platform arg0, int action, Throwable arg2) {
			// Only action 8 gets a toast, but every error prints its stack trace.
			if (action == 8) {// 授权失败
				DebugLog.e();
				ToastUtils.showToast(RegisterActivity.this, "授权失败");
			}
			arg2.printStackTrace();
		}

		@Override
		public void onComplete(Platform arg0, int action,
				HashMap<String, Object> arg2) {
			DebugLog.e();
			// Only action 8 goes on to registerWithPlatform; other actions are ignored.
			if (action == 8) {// 授权成功 此处获取到用户的信息
				registerWithPlatform(arg0, arg2);
			}
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			if (arg1 == 8) {// 授权取消
				Log.i("RegisterActivity", "授权取消");
			}
		}

	}

	/**
	 * 使用QQ授权信息登录，其他平台不处理
	 */
	public final void registerWithPlatform(Platform plat,
			HashMap<String, Object> res) {
		// Continues only for a platform name containing "QQ"; missing nickname or avatar keys
		// become the text "null". RegisterThirdPartyCallback takes the avatar URL before the open
		// id, the reverse of the login screen's callback.
		if (plat == null)
			return;

		String openId = plat.getDb().getUserId(); // 获取用户帐号，可能是手机号，QQ号，微信号等
		String platformName = plat.getDb().getPlatformNname();// QQ、微信、微博

		DebugLog.e();
		if (platformName.contains("QQ")) {// QQ注册
			String nickname = res.get("nickname") + "";
			String figureurl_qq_2 = res.get("figureurl_qq_2") + "";
			// runOnUiThread puts the loading display on the main thread, whichever thread delivers
			// the authorization callback.
			runOnUiThread(new RegisterLoadingRunnable(this));

			try {
				// 登陆自己服务器
				registerPresenter.login(null, null, openId,
						1,
						new RegisterThirdPartyCallback(this, nickname,
								figureurl_qq_2, openId));

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (platformName.contains("SinaWeibo")) {// 微博

		}
	}
}
