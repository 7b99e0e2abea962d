/*
 * Signs a user in with phone number and password, or through QQ authorization via ShareSDK; both
 * paths end in AccountApi.login with a result callback. onCreate prepares the connection manager
 * and binds the views. initListener then restores the last saved account, shows any error passed
 * in the launch intent, and records the previous activity as the application's top activity, which
 * onDestroy clears. Both text fields share one watcher that enables the login button only when
 * neither field is blank. The QQ path runs from the authorization listener into loginWithPlatform.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;

import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.communication.common.manager.ConnectionManager;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApi;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.activity.XmppLoginActivity;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

import java.util.HashMap;

/**
 * 登陆Activity
 * 
 */
public class LoginActivity extends XmppLoginActivity implements TextWatcher,
		View.OnClickListener {

	private TextView registerText;// 注册
	private TextView forgetPasswordText;// 找回密码
	private ActionbarView actionbar;
	private ClearEditText userNameEdit;
	private ClearEditText passwordEdit;
	private Button loginButton;
	private LinearLayout qqLoginLayout;
	private String account, password; // 用户名 密码
	/**
	 * One Intent is reused for the register and reset-password screens; setClass replaces its
	 * target on each tap.
	 */
	Intent intent = new Intent();
	private final String tag = getClass().getSimpleName();

	private AccountApi loginPresenter = new AccountApiImpl(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectionManager.prepare();
		setContentView(R.layout.login_activity);

		initView();// 与XML绑定
		initDatas();// 初始化数据、
		initListener();// 加监听器
	}

	/**
	 * 与XML绑定
	 */
	private void initView() {
		registerText = (TextView) findViewById(R.id.register_txt);
		qqLoginLayout = (LinearLayout) findViewById(R.id.login_qq_layout);
		forgetPasswordText = (TextView) findViewById(R.id.forget_pwd_txt);
		actionbar = (ActionbarView) findViewById(R.id.login_actionbar);
		userNameEdit = (ClearEditText) findViewById(R.id.user_name_edt);
		passwordEdit = (ClearEditText) findViewById(R.id.password_edt);
		loginButton = (Button) findViewById(R.id.login_btn);
	}

	/**
	 * 初始化数据、
	 */
	private void initDatas() {
		actionbar.setTitle(R.string.common_title_login_register);
	}

	/**
	 * 加监听器 TextChangedListener
	 */
	private void initListener() {
		registerText.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		qqLoginLayout.setOnClickListener(this);
		LoginInfo info = LoginSession.loadInfo(this);
		if (info != null && info.getAccount() != null) {
			userNameEdit.setText(info.getAccount());
			// Moves the cursor after the restored account so typing continues at the end.
			CharSequence text = userNameEdit.getText();
			if (text instanceof Spannable) {
				Spannable spText = (Spannable) text;
				Selection.setSelection(spText, text.length());
			}
		}
		userNameEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		findViewById(R.id.zp_video_link).setOnClickListener(this);
		// An EXTRA_ERROR_MESSAGE passed by whoever started this screen is shown once, in a dialog
		// titled with the app name.
		if (getIntent() != null) {
			String errorMsg = getIntent().getStringExtra(
					"EXTRA_ERROR_MESSAGE");
			if (!StringUtils2.isEmpty(errorMsg)) {
				DialogUtils.showMessage(this, getString(R.string.app_name),
						errorMsg);
			}
		}
		ActivityStack.getInstance();
		Activity activity = ActivityStack.getPreviousActivity();
		// The activity below this one becomes the application's top activity until onDestroy
		// resets it to null.
		if (activity != null) {
			((ZpApplication) ZpApplication.getInstance()).setTopActivity(activity);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			account = userNameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();

			if (TextUtils.isEmpty(account)) {
				ToastUtils.showToast(this,
						R.string.please_enter_account);
				return;
			}

			if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast(this,
						R.string.please_enter_password);
				return;
			}

			// A number passes if DeviceUtils accepts it or if it is eight digits starting with 1;
			// for example, "12345678" passes on the pattern alone.
			if (!DeviceUtils.isPhoneNumber(account)
					&& !account.matches("^1[0-9]{7}$")) {

				ToastUtils.showToast(this,
						R.string.please_enter_truephone);
				return;
			}

			try {
				DialogUtils.showLoading(this, R.string.common_login_loading);
				// The user cannot dismiss the loading dialog while the request is pending.
				DialogUtils.setLoadingCancelable(false);

				// 登陆自己服务器
				loginPresenter.login(account, // 用户名
						password, // 密码
						null, -1,
						new LoginResultCallback(this));

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.register_txt:
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.login_qq_layout:
			QQ qq = new QQ(this);
			if (qq.isValid()) { // 判断是否已经存在QQ授权
				// Any stored QQ authorization is removed first, so each tap asks the user to
				// authorize again.
				qq.removeAccount(); // 移除已存在的授权
			}
			qq.setPlatformActionListener(new LoginAuthListener());
			qq.showUser(null);// 授权并获取用户信息
			break;
		case R.id.forget_pwd_txt:
			intent.setClass(this, ResetPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.zp_video_link:
			startActivity(new Intent(this, VideoShareActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onLoginSuccess() {
	}

	@Override
	public final void onLoginFailure() {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after edits in either field, so the button always reflects both fields; input made
		// only of spaces counts as empty.
		if (!TextUtils.isEmpty(userNameEdit.getText().toString().trim())
				&& !TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
			loginButton.setEnabled(true);
		} else {
			loginButton.setEnabled(false);
		}
	}

	/**
	 * QQ授权
	 */
	private final class LoginAuthListener implements PlatformActionListener {

		@Override
		public void onError(Platform arg0, int action, Throwable arg2) {
			// Only action 8 gets a toast, but every error prints its stack trace.
			if (action == 8) {// 授权失败
				DebugLog.e();
				ToastUtils.showToast(LoginActivity.this, "授权失败");
			}
			arg2.printStackTrace();
		}

		@Override
		public void onComplete(Platform arg0, int action,
				HashMap<String, Object> arg2) {
			DebugLog.e();
			// Only action 8 goes on to the server login; other actions are ignored.
			if (action == 8) {// 授权成功 此处获取到用户的信息
				loginWithPlatform(arg0, arg2);
			}
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			if (arg1 == 8) {// 授权取消
				DebugLog.e();
			}
		}

	}

	/**
	 * 使用QQ授权信息登录
	 */
	public final void loginWithPlatform(Platform plat, HashMap<String, Object> res) {
		// Reads the open id and platform name from the platform's stored data and continues only
		// when the name contains "QQ"; other platforms do nothing. A missing nickname or avatar
		// key becomes the text "null" through string concatenation.
		if (plat == null)
			return;

		String openId = plat.getDb().getUserId(); // 获取用户帐号，可能是手机号，QQ号，微信号等
		String platformName = plat.getDb().getPlatformNname();// QQ、微信、微博

		DebugLog.e();
		if (platformName.contains("QQ")) {// QQ登录
			String nickname = res.get("nickname") + "";
			String figureurl_qq_2 = res.get("figureurl_qq_2") + "";
			// runOnUiThread puts the loading display on the main thread, whichever thread delivers
			// the authorization callback.
			runOnUiThread(new LoginLoadingRunnable(this));

			try {
				// 登陆自己服务器
				loginPresenter.login(null, null, openId, 1,
						new LoginThirdPartyCallback(this, nickname, openId,
								figureurl_qq_2));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onDestroy() {
		// Clears the top activity that initListener set.
		super.onDestroy();
		((ZpApplication) ZpApplication.getInstance())
				.setTopActivity((Activity) null);
	}
}
